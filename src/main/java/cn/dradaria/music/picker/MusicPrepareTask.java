package cn.dradaria.music.picker;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

import java.io.IOException;

/**
 * Runs 250 ms after a song row is picked: loads the song into the preview player and opens the
 * row's cut bar over the whole song, 00:00 to its length.
 */
class MusicPrepareTask implements Runnable {
    final MusicPickerFragment fragment;

    MusicPrepareTask(MusicPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Cursor cursor = fragment.mCursor;
        if (cursor == null || cursor.isClosed() || fragment.mMediaPlayer == null
                || !cursor.moveToPosition(fragment.selectedPosition)) {
            return;
        }
        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
        int seconds = (int) (cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)) / 1000);
        try {
            fragment.mMediaPlayer.reset();
            fragment.mMediaPlayer.setDataSource(path);
            fragment.mMediaPlayer.prepare();
        } catch (IOException e) {
            MusicLog.error(MusicPickerFragment.TAG, "cannot prepare " + path);
        }
        String zero = String.format(MusicPickerFragment.timerFormat, 0, 0);
        fragment.startTimeView.setText(zero);
        fragment.progressView.setText(zero);
        fragment.endTimeView.setText(String.format(MusicPickerFragment.timerFormat, seconds / 60, seconds % 60));
        // The whole song is the untrimmed range the confirm button compares the labels with.
        fragment.parseCutTimes();
        fragment.cutView.bind(fragment.mMediaPlayer, seconds, fragment.startTimeView, fragment.endTimeView);
        ((View) fragment.cutView.getParent()).setVisibility(View.VISIBLE);
    }
}
