/*
 * Static lookups that take the top list, playlist and album managers from the shared online
 * engine, so callers need not hold the engine.
 */
package cn.dradaria.music;

import android.content.Context;

import com.baidu.music.onlinedata.AlbumManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlaylistManager;
import com.baidu.music.onlinedata.TopListManager;

/**
 * Hands out the engine's managers for the online list fragments.
 */
class AlbumManagerProvider {

    static TopListManager getTopListManager(Context context) {
        // The engine singleton is fetched with the application context, which outlives the caller;
        // the manager itself is still asked for with the caller's context.
        return OnlineManagerEngine.getInstance(context.getApplicationContext()).getTopListManager(context);
    }

    static PlaylistManager getPlayListManager(Context context) {
        return OnlineManagerEngine.getInstance(context.getApplicationContext()).getPlayListManager(context);
    }

    static AlbumManager getAlbumManager(Context context) {
        return OnlineManagerEngine.getInstance(context.getApplicationContext()).getAlbumManager(context);
    }
}
