/*
 * A thread that deletes the given audio ids from the music provider's favorites URI with one
 * ContentResolver.delete call whose selection is an IN list. A null id array only logs a warning.
 */
package cn.dradaria.music.util;

import android.content.Context;
import android.net.Uri;

final class FavoritesDeleteTask extends Thread {
    final long[] ids;
    final Context context;

    FavoritesDeleteTask(long[] param, Context paramContext) {
        this.ids = param;
        this.context = paramContext;
    }

    @Override
    public void run() {
        super.run();

        if (ids == null) {
            MusicLog.warn("MusicBase", "ListSelection null");
        } else {
            Uri uri = Uri.parse("content://nubia.music/favorites");
            StringBuilder selection = new StringBuilder();
            selection.append("audio_id IN ( ");
            // The ids 4 and 9 build "audio_id IN ( 4,9 )". The ids are written straight into the
            // text as numbers, so no selection arguments are passed.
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
