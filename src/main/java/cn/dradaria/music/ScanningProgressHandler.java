/*
 * Polls until music storage and the audio provider are ready, then closes the scanning progress
 * screen. Message 0 triggers each check.
 */
package cn.dradaria.music;

import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.dradaria.music.util.MusicUtils;
import cn.dradaria.music.util.StorageUtils;

class ScanningProgressHandler extends Handler {
    final ScanningProgress progress;

    ScanningProgressHandler(ScanningProgress scanningprogress) {
        progress = scanningprogress;
    }

    public void handleMessage(Message message) {
        if (message.what == 0) {
            // When neither primary external storage nor a secondary storage path is mounted, the
            // screen closes without setting a result.
            if (!Environment.getExternalStorageState().equals("mounted")
                    && (StorageUtils.getSecondaryStoragePath() == null || !StorageUtils.getSecondaryStorageState()
                            .equals("mounted"))) {
                progress.finish();
            } else {
                // A non-null cursor means the provider answered, so the cursor is closed, result
                // -1 is set and the screen closes. A null cursor reposts message 0 after 3000 ms,
                // so checks repeat every three seconds until one of the finishing cases is
                // reached.
                Uri uri = Uri.parse("content://nubia.music/audios");
                Cursor cursor = MusicUtils.query(progress, uri, null,
                        null, null, null);
                if (cursor != null) {
                    cursor.close();
                    progress.setResult(-1);
                    progress.finish();
                } else {
                    sendMessageDelayed(obtainMessage(0), 3000L);
                }
            }
        }
    }
}
