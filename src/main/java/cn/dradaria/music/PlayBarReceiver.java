/*
 * Updates the mini play bar from playback broadcasts. A play state change refreshes the repeat
 * mode, the play/pause icon, progress updates and the artist line. Metadata and album changes
 * trigger refreshes, and the screen turning on or off starts or stops progress updates.
 */
package cn.dradaria.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.dradaria.music.util.MusicLog;

class PlayBarReceiver extends BroadcastReceiver {
    final MiniMusicPlayBar bar;

    PlayBarReceiver(MiniMusicPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("cn.dradaria.music.playstatechanged")) {
            MusicLog.debug("MusicPlayBarLayout", "refreshView 3");
            // Missing extras default to repeat mode 2, not playing, and inner state 0.
            int repeatMode = intent.getIntExtra("mode", 2);
            this.bar.setRepeatMode(repeatMode);
            Boolean playing = Boolean.valueOf(intent.getBooleanExtra("playing", false));
            this.bar.playPauseButton.setImageResource(playing ? R.drawable.btn_mini_player_pause : R.drawable.btn_mini_player_play);
            int innerState = intent.getIntExtra("innerstate", 0);
            // Progress updates run only while playing and not buffering (inner state 1); every
            // other case stops them.
            if (playing.booleanValue() && innerState != 1) {
                this.bar.startProgressUpdates();
            } else {
                this.bar.stopProgressUpdates();
            }
            // While buffering, the artist line shows the buffering text and the artist extra is
            // not read.
            if (innerState == 1) {
                this.bar.artistView.setText(R.string.buffering);
                return;
            }
            String name = intent.getStringExtra("artist");
            this.bar.setArtist(name);
        } else if (action.equals("cn.dradaria.music.metachanged")) {
            this.bar.needsRefresh = true;
            this.bar.updateMetadata(intent);
        } else if ("com.bean.music.CurrentAlbumChange".equals(action)) {
            this.bar.onAlbumChanged();
        } else if ("android.intent.action.SCREEN_ON".equals(action)) {
            this.bar.needsRefresh = true;
            this.bar.startProgressUpdates();
        } else if ("android.intent.action.SCREEN_OFF".equals(action)) {
            this.bar.stopProgressUpdates();
        }
    }
}
