/*
 * A thread that removes the given audio ids from one playlist by deleting the matching rows at the
 * music provider's playlist-data URI in one call. A null id array only logs a warning.
 */
package cn.dradaria.music.util;

import android.content.Context;
import android.net.Uri;

final class PlaylistDeleteTask extends Thread {
    final long[] ids;
    final String playlistId;
    final Context context;

    PlaylistDeleteTask(long[] param, String paramString, Context paramContext) {
        this.ids = param;
        this.playlistId = paramString;
        this.context = paramContext;
    }

    @Override
    public void run() {
        super.run();

        if (ids == null) {
            MusicLog.warn("MusicBase", "ListSelection null");
        } else {
            Uri uri = Uri.parse("content://nubia.music/playlistDatas");
            StringBuilder selection = new StringBuilder();
            // playlistId is inserted as given, so it must be the plain numeric id. The ids 4 and 9
            // in playlist 2 give "playlist_id = 2 AND audio_id IN ( 4,9 )".
            selection.append("playlist_id = " + playlistId);
            selection.append(" AND audio_id IN ( ");
            for (int i = 0; i < ids.length; i++) {
                if (i == 0) {
                    selection.append(ids[i]);
                } else {
                    selection.append("," + ids[i]);
                }
            }
            selection.append(" )");
            context.getContentResolver().delete(uri, selection.toString(), null);
        }
    }
}
