/*
 * Turns worker messages into UI changes on the add-songs screen. Message 1 swaps the adapter's
 * song list and redraws it, message 2 shows a toast, and message 3 closes the screen. Any other
 * code is ignored.
 */
package cn.dradaria.music;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Message codes: 1 the songs to offer (obj), 2 nothing was selected, 3 the songs were added.
 */
class PlaylistAddMusicHandler extends Handler {
    final PlaylistAddMusicActivity activity;

    PlaylistAddMusicHandler(PlaylistAddMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // The cast is unchecked, so obj must be an ArrayList or this throws
            // ClassCastException. The adapter keeps this same list object.
            activity.musicAdapter.items = (ArrayList) msg.obj;
            activity.musicAdapter.notifyDataSetChanged();
            break;
        case 2:
            Toast.makeText(activity, R.string.no_music_to_add, Toast.LENGTH_SHORT).show();
            break;
        case 3:
            // The dialog may not exist or may already be hidden, so it is dismissed only when
            // present and showing.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            Toast.makeText(activity, R.string.add_playlist_success_tip, Toast.LENGTH_SHORT).show();
            activity.finish();
            break;
        default:
            break;
        }
    }
}
