/*
 * Runs the add-to-playlist screen's loadSongList on its own thread instead of the caller's.
 */
package cn.dradaria.music;

class PlaylistAddMusicThread extends Thread {
    final PlaylistAddMusicActivity activity;

    PlaylistAddMusicThread(PlaylistAddMusicActivity playlistaddmusicactivity) {
        activity = playlistaddmusicactivity;
    }

    public void run() {
        super.run();
        activity.loadSongList();
    }
}
