/*
 * Cancels the picker without setting a result by releasing audio focus, clearing the static
 * cutMode flag so it does not persist, and finishing the activity.
 */
package cn.dradaria.music.picker;

import android.view.View;

class PickerCancelClickListener implements View.OnClickListener {

    final MusicPickerFragment fragment;

    PickerCancelClickListener(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.abandonAudioFocus();
        MusicPickerFragment.cutMode = false;
        fragment.getActivity().finish();

    }

}
