/*
 * Gives CreatePlaylistActivity's name field focus and raises the soft keyboard for it.
 */
package cn.dradaria.music;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardRunnable implements Runnable {

    final CreatePlaylistActivity activity;

    ShowKeyboardRunnable(CreatePlaylistActivity createplaylistactivity)
    {
        activity = createplaylistactivity;
    }

    @Override
    public void run()
    {
        activity.playlistNameEdit.requestFocus();
        activity.playlistNameEdit.setFocusable(true);
        activity.playlistNameEdit.setFocusableInTouchMode(true);
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService("input_method");
        // Both toggleSoftInput and showSoftInput are called, so the keyboard is requested in
        // general and also for the name field itself.
        inputmethodmanager.toggleSoftInput(0, 2);
        inputmethodmanager.showSoftInput(activity.playlistNameEdit, 0);
    }
}
