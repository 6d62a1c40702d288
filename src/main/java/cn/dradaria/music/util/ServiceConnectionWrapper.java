/*
 * Wraps a caller's ServiceConnection so the shared MusicUtils playback service is published before
 * the caller hears of the connection and cleared only after it hears of the disconnect.
 */
package cn.dradaria.music.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import cn.dradaria.music.MediaPlaybackServiceStub;

class ServiceConnectionWrapper implements ServiceConnection {

    ServiceConnection connection;

    ServiceConnectionWrapper(ServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onServiceConnected(
            ComponentName classname,
            IBinder service) {
        // Set first so notifyServiceReady and the wrapped callback can already use the service.
        MusicUtils.setService(MediaPlaybackServiceStub.asInterface(service));

        MusicUtils.notifyServiceReady();

        if (connection != null) {
            connection.onServiceConnected(classname, service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName classname) {
        Log.e("test", "onServiceDisconnected");
        if (connection != null) {
            connection.onServiceDisconnected(classname);
        }
        // Cleared last so the wrapped onServiceDisconnected still sees the old service.
        MusicUtils.setService(null);
    }
}
