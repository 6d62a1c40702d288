/*
 * Handles the picker's confirm button by reading the start and end times typed as
 * "minutes:seconds", converting both to seconds and comparing them with the fragment's own
 * startTime and endTime. When the typed range reaches both bounds, no cut is needed and the
 * activity finishes; for a MUSIC_PICK intent it first returns the selected audio id as a content
 * URI. Otherwise, if no storage volume is mounted, the picker ends with a toast. If a volume is
 * mounted, ConfirmTask runs on a new thread behind a progress dialog.
 */
package cn.dradaria.music.picker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

class ConfirmClickListener implements View.OnClickListener {

    final MusicPickerFragment fragment;

    ConfirmClickListener(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Focus is released before any branch is chosen, so it is given up whether the picker
        // finishes here or starts the cut task.
        fragment.abandonAudioFocus();
        String action = fragment.getActivity().getIntent().getAction();
        boolean isAvailable = false;
        boolean sdAvailable = MediaUtil.isExternalMounted();
        boolean intAvailable = MediaUtil.isInternalMounted();
        // isAvailable only matters when the typed range does not reach both bounds.
        if (sdAvailable || intAvailable) {
            isAvailable = true;
        }
        int mStartTime = 0;
        int mEndTime = 0;
        if (fragment.startTimeView != null && fragment.endTimeView != null) {
            // Text such as "1:05" splits into ["1", "05"], giving 1*60 + 5 = 65 seconds; text with
            // no colon supplies only the minutes.
            String[] temp1 = fragment.startTimeView.getText().toString().trim().split(":");
            int startMinutes = 0;
            int startSeconds = 0;
            if (!MediaUtil.isEmpty(temp1[0])) {
                startMinutes = Integer.parseInt(temp1[0]);
            }
            if (1 < temp1.length && !MediaUtil.isEmpty(temp1[1])) {
                startSeconds = Integer.parseInt(temp1[1]);
            }
            mStartTime = startMinutes * 60 + startSeconds;

            String[] temp2 = fragment.endTimeView.getText().toString().trim().split(":");
            // Missing end fields fall back to the start time's values
            int endMinutes = startMinutes;
            int endSeconds = startSeconds;
            if (!MediaUtil.isEmpty(temp2[0])) {
                endMinutes = Integer.parseInt(temp2[0]);
            }
            if (1 < temp2.length && !MediaUtil.isEmpty(temp2[1])) {
                endSeconds = Integer.parseInt(temp2[1]);
            }
            mEndTime = endMinutes * 60 + endSeconds;
        }

        // A range that starts at or before the fragment's startTime and ends at or after its
        // endTime needs no cut; if either time view is null, both values stay 0.
        if (mStartTime <= fragment.startTime && mEndTime >= fragment.endTime) {
            if ("android.intent.action.MUSIC_PICK".equals(action)) {
                Uri resultuRi = null;
                if (MusicPickerInternalFragment.internalSelected) {
                    resultuRi = MediaStore.Audio.Media.INTERNAL_CONTENT_URI;
                } else {
                    resultuRi = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // When mAudioId equals 10000 the result carries no data URI, although the log line
                // below still builds one.
                if (10000L == MusicPickerFragmentActivity.mAudioId) {
                    fragment.getActivity().setResult(Activity.RESULT_OK,
                            new Intent().setData(null));
                } else {
                    fragment.getActivity().setResult(
                            Activity.RESULT_OK,
                            new Intent().setData(ContentUris.withAppendedId(resultuRi,
                                    MusicPickerFragmentActivity.mAudioId)));
                }
                MusicLog.info(MusicPickerFragment.TAG,
                        "URL : " + ContentUris.withAppendedId(resultuRi,
                                MusicPickerFragmentActivity.mAudioId));
            }
            // cutMode is static, so it is cleared before finishing to keep it from carrying into
            // the next picker session.
            MusicPickerFragment.cutMode = false;
            fragment.getActivity().finish();
        } else if (!isAvailable) {
            MusicLog.info(MusicPickerFragment.TAG, "!isAv");
            android.widget.Toast.makeText(fragment.getActivity(), R.string.sdcard_missing_message,
                    Toast.LENGTH_SHORT).show();
            MusicPickerFragment.cutMode = false;
            fragment.getActivity().finish();
        } else {
            fragment.showProgressDialog();
            new Thread(new ConfirmTask(this)).start();
        }

    }

}
