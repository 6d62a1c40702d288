/*
 * Plays a preview of the selected internal sound if the fragment's cursor is still open: it
 * requests audio focus, picks a Ringtone for the current position and plays it.
 */
package cn.dradaria.music.picker;

import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import cn.dradaria.music.util.MusicLog;

class SelectRunnable implements Runnable {
    final MusicPickerInternalFragment internalFragment;

    SelectRunnable(MusicPickerInternalFragment fragment) {
        this.internalFragment = fragment;
    }

    @Override
    public void run() {
        Log.e("RingtonePlay", "RingtonePlay run");
        if(!this.internalFragment.mCursor.isClosed()) {
            this.internalFragment.requestAudioFocus();
            // Row 0 uses the default ringtone (getDefaultUri(1) is TYPE_RINGTONE) only when
            // hasCustomRingtone is true; otherwise ringtone keeps its previous value, and that
            // plays if not null.
            if(this.internalFragment.mCurrentPosition == 0) {
                if(this.internalFragment.hasCustomRingtone()) {
                    Uri defaultUri = RingtoneManager.getDefaultUri(1);
                    this.internalFragment.ringtone = RingtoneManager.getRingtone(this.internalFragment.getActivity(), defaultUri);
                }
            } else {
                this.internalFragment.ringtone = RingtoneManager.getRingtone(this.internalFragment.getActivity(), MusicPickerInternalFragment.getUriFromCursor(this.internalFragment.mCursor));
            }

            if(this.internalFragment.ringtone != null) {
                MusicLog.info("MusicPickerInternalFragment", "mRingtone.play()");
                this.internalFragment.ringtone.play();
            }
        }

    }
}
