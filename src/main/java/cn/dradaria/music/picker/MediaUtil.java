/*
 * Thin helpers over the external MediaStore and storage state: they turn a file path into its
 * MediaStore row id, read single columns of a row by id, update a row, and report which storage
 * volume is mounted. The id lookups share one pattern: an id of -1 returns null without a query,
 * only the first row of the result is read, and the cursor is closed in a finally block, which
 * also runs on an early return. getFileId returns -1 for a path it cannot find, the same value the
 * column readers treat as "no row".
 */
package cn.dradaria.music.picker;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

import cn.dradaria.music.util.StorageUtils;

public class MediaUtil
{
  //update the record info, such as : title...
  public static int updateAudio(Context context, long id, ContentValues values) {
      final String whereclause = MediaStore.Audio.Media._ID + " = ?";
      final String[] whereval = {String.valueOf(id)};
      final Uri uri = MediaStore.Audio.Media.getContentUri("external");
      final ContentResolver resolver = context.getContentResolver();
      return resolver.update(uri, values, whereclause, whereval);
  }
  public static boolean isExternalMounted(){
    return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
  }
  public static boolean isInternalMounted(){
    return Environment.MEDIA_MOUNTED.equals(StorageUtils.getStorageState());
  }
  public static String getDisplayName(Context context, long id) {
    // -1 is the not-found value from getFileId, so no query is run for it.
    if(id == -1) {
      return null;
    }
    Cursor cursor = null;
    try {
      // Queries the Files table, so any media row can be read here, not only audio.
      Uri uri = MediaStore.Files.getContentUri("external", id);
      cursor = context.getContentResolver().query(uri, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
      }
    } finally {
      if(cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
  
  public static boolean isEmpty(String text){
    return TextUtils.isEmpty(text);
  }
  
  public static String getTitle(Context context, long id) {
    if(id == -1) {
      return null;
    }
    Cursor cursor = null;
    try {
      Uri uri = MediaStore.Files.getContentUri("external", id);
      cursor = context.getContentResolver().query(uri, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE));
      }
    } finally {
      if(cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
  
  public static String getDataPath(Context context, long id) {
    if(id == -1) {
      return null;
    }
    Cursor cursor = null;
    try {
      Uri uri = MediaStore.Files.getContentUri("external", id);
      cursor = context.getContentResolver().query(uri, null, null, null, null);
      if (cursor != null && cursor.moveToFirst()) {
      return cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
      }
    } finally {
      if(cursor != null) {
        cursor.close();
      }
    }
    return null;
  }
  
  public static String getFilePath() {
    String path = null;
    // Starts from the external directory, so if neither volume reports mounted, that directory is
    // still returned rather than null.
    File file = Environment.getExternalStorageDirectory();
    if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
      file = Environment.getExternalStorageDirectory();
    }else if(Environment.MEDIA_MOUNTED.equals(StorageUtils.getStorageState())){
      file = StorageUtils.getStoragePath();
    }
    path = file.getAbsolutePath();
    return path;
  }
  
  public static long getFileId(Context context, String path) {
    Cursor cursor = null;
    try {
        Uri uri = MediaStore.Files.getContentUri("external");
        // The path is bound as a selection argument, so quotes or other special characters in it
        // need no escaping.
        String where = MediaStore.MediaColumns.DATA + " = ?";
        String[] selectionArgs = new String[] {path};
        cursor = context.getContentResolver().query(uri, null, where, selectionArgs, null);
        if(cursor != null && cursor.moveToFirst()) {
            return cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
        }
    } finally {
        if(cursor != null) {
            cursor.close();
        }
    }
    // -1 means no row has exactly this path.
    return -1;
   }

}
