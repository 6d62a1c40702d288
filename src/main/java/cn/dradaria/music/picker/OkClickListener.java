/*
 * Confirms from the record tab: gives up audio focus and, only for a MUSIC_PICK intent, sets the
 * picked id's content URI as the result, clears recordPicked and finishes the activity.
 */
package cn.dradaria.music.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

/**
 * 监听确定按钮的点击
 */
class OkClickListener implements View.OnClickListener{
    final MusicPickerRecordFragment recordFragment;

    OkClickListener(MusicPickerRecordFragment fragment) {
        this.recordFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.recordFragment.abandonAudioFocus();
        if("android.intent.action.MUSIC_PICK".equals(this.recordFragment.getActivity().getIntent().getAction())) {
            Uri uri;
            // The internal media URI is chosen only while internalSelected is set; otherwise the
            // id points into external media.
            if(MusicPickerInternalFragment.internalSelected) {
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            long selectedId = this.recordFragment.selectedAudioId;
            // mAudioId 10000 yields RESULT_OK (-1) with null data; other ids are appended to the
            // URI, e.g. 7 gives a URI ending in /7.
            if(10000L == MusicPickerFragmentActivity.mAudioId) {
                this.recordFragment.getActivity().setResult(-1, new Intent().setData(null));
            } else {
                this.recordFragment.getActivity().setResult(-1, new Intent().setData(ContentUris.withAppendedId(uri, MusicPickerFragmentActivity.mAudioId)));
            }

            MusicPickerRecordFragment.recordPicked = false;
            MusicLog.info("MusicPickerRecordFragment", "URL : " + ContentUris.withAppendedId(uri, MusicPickerFragmentActivity.mAudioId));
            this.recordFragment.getActivity().finish();
        }

    }
}
