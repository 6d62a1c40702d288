/*
 * Looks up one audio row in the external MediaStore by its numeric id and returns that row's album
 * name, or null when no row matches or the query gives no cursor.
 */
package cn.dradaria.music.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AlbumUtil
{
  public static String getAlbumName(Context context, long id) {
    Cursor cursor = null;
    String name = null;
    try {
      Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
      String where = MediaStore.Audio.Media._ID + "="
          + id;
      cursor = context.getContentResolver().query(uri, null,
          where, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        name = cursor.getString(cursor
            .getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM));
      }
    } finally {
      // Runs even when the query throws, so the cursor is always released.
      if (cursor != null) {
        cursor.close();
      }
    }
    return name;
  }
}
