/*
 * Confirms the choice from the internal tab: gives up audio focus, stops any preview ringtone and,
 * only for a MUSIC_PICK intent, returns the picked sound's content URI as the activity result and
 * finishes.
 */
package cn.dradaria.music.picker;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class InternalOkClickListener implements View.OnClickListener{
    final MusicPickerInternalFragment internalFragment;

    InternalOkClickListener(MusicPickerInternalFragment fragment) {
        this.internalFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.internalFragment.abandonAudioFocus();
        if(this.internalFragment.ringtone != null && this.internalFragment.ringtone.isPlaying()) {
            this.internalFragment.ringtone.stop();
        }

        if("android.intent.action.MUSIC_PICK".equals(this.internalFragment.getActivity().getIntent().getAction())) {
            Uri uri;
            // The internal media URI is used unless a cut or recording was chosen, in which case
            // the id is appended to the external media URI.
            if(!MusicPickerFragment.cutMode && !MusicPickerRecordFragment.recordPicked) {
                uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
            } else {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }

            // An mAudioId of 10000 returns RESULT_OK (-1) with no data; any other id is appended,
            // e.g. 42 gives a URI ending in /42.
            if(10000L == MusicPickerFragmentActivity.mAudioId) {
                this.internalFragment.getActivity().setResult(-1, new Intent().setData(null));
            } else {
                this.internalFragment.getActivity().setResult(-1, new Intent().setData(ContentUris.withAppendedId(uri, MusicPickerFragmentActivity.mAudioId)));
            }

            MusicPickerInternalFragment.internalSelected = false;
            MusicLog.info("MusicPickerInternalFragment", "URL : " + ContentUris.withAppendedId(uri, MusicPickerFragmentActivity.mAudioId));
            this.internalFragment.getActivity().finish();
        }

    }
}
