/*
 * Opens the full playback viewer from the mini play bar when a service is bound and its queue is
 * not empty; an empty queue shows a message instead.
 */
package cn.dradaria.music;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class PlaybackViewerClickListener implements View.OnClickListener {
    final MiniMusicPlayBar bar;

    PlaybackViewerClickListener(MiniMusicPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public void onClick(View v) {
        IMusicPlaybackService serv = this.bar.service;
        // Any exception from the service call is caught and ignored, so a failed call leaves the
        // screen as it was.
        try {
            if (serv != null) {
                long[] queue = this.bar.service.getQueue();
                if (queue == null || queue.length == 0) {
                    Toast.makeText(this.bar.getContext(), R.string.playlist_is_empty, 0).show();
                    return;
                }
                this.bar.getContext().startActivity(new Intent("cn.dradaria.music.PLAYBACK_VIEWER").setFlags(67108864));
            }
        } catch (Exception error) {
        }
    }
}
