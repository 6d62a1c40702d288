/*
 * Binds the mini play bar to the playback service. On connect it stores the service interface and
 * refreshes the bar; on disconnect it clears the interface and hides the bar.
 */
package cn.dradaria.music;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import cn.dradaria.music.util.MusicLog;

class PlayBarServiceConnection implements ServiceConnection {
    final MiniMusicPlayBar bar;

    PlayBarServiceConnection(MiniMusicPlayBar bar) {
        this.bar = bar;
    }

    @Override
    public void onServiceConnected(ComponentName comp, IBinder binder) {
        MusicLog.debug("MusicPlayBarLayout", "onServiceConnected");
        this.bar.service = MediaPlaybackServiceStub.asInterface(binder);
        this.bar.refreshState();
    }

    @Override
    public void onServiceDisconnected(ComponentName comp) {
        MusicLog.debug("MusicPlayBarLayout", "onServiceDisconnected");
        // Any code that reads bar.service must handle null after a disconnect.
        this.bar.service = null;
        this.bar.setVisibility(View.GONE);
    }
}
