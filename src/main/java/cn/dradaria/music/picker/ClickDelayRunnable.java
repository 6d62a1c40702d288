/*
 * Plays the recording at the fragment's selectedPosition: reads its file path from the fragment's
 * cursor, requests audio focus, then resets, loads, prepares synchronously and starts the
 * fragment's MediaPlayer.
 */
package cn.dradaria.music.picker;

import android.database.Cursor;
import android.provider.MediaStore;

import cn.dradaria.music.util.MusicLog;

import java.io.IOException;

/**
 * Runs 250 ms after a recording is picked and plays it through the preview player.
 */
class ClickDelayRunnable implements Runnable {
    final MusicPickerRecordFragment recordFragment;

    ClickDelayRunnable(MusicPickerRecordFragment fragment) {
        this.recordFragment = fragment;
    }

    @Override
    public void run() {
        Cursor cursor = recordFragment.mCursor;
        // Returns quietly when the cursor is gone or closed, there is no player, or the selected
        // row no longer exists.
        if (cursor == null || cursor.isClosed() || recordFragment.mMediaPlayer == null
                || !cursor.moveToPosition(recordFragment.selectedPosition)) {
            return;
        }
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        recordFragment.requestAudioFocus();
        try {
            // reset comes first so a player holding an earlier recording can take a new data
            // source.
            recordFragment.mMediaPlayer.reset();
            recordFragment.mMediaPlayer.setDataSource(path);
            recordFragment.mMediaPlayer.prepare();
            recordFragment.mMediaPlayer.start();
        } catch (IOException e) {
            MusicLog.error("MusicPickerRecordFragment", "cannot play " + path);
        }
    }
}
