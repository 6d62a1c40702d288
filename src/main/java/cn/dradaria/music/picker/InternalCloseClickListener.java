/*
 * Closes the picker from the internal-ringtone fragment by releasing audio focus, stopping the
 * ringtone if it is playing and finishing the activity. It then clears the static internalSelected
 * flag, which ConfirmClickListener and MusicPickerAdapter both read.
 */
package cn.dradaria.music.picker;

import android.view.View;

class InternalCloseClickListener implements View.OnClickListener {

    final MusicPickerInternalFragment internalFragment;

    InternalCloseClickListener(MusicPickerInternalFragment internalFragment) {
        this.internalFragment = internalFragment;
    }

    @Override
    public void onClick(View v) {

        internalFragment.abandonAudioFocus();
        if (internalFragment.ringtone != null && internalFragment.ringtone.isPlaying()) {
            internalFragment.ringtone.stop();
        }
        internalFragment.getActivity().finish();
        MusicPickerInternalFragment.internalSelected = false;

    }

}
