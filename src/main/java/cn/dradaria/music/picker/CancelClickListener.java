/*
 * Cancels from the record tab: gives up audio focus, clears the static recordPicked flag and
 * finishes the activity; no result is set here.
 */
package cn.dradaria.music.picker;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final MusicPickerRecordFragment recordFragment;

    CancelClickListener(MusicPickerRecordFragment fragment) {
        recordFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        recordFragment.abandonAudioFocus();
        MusicPickerRecordFragment.recordPicked = false;
        recordFragment.getActivity().finish();
    }
}
