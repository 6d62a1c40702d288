/*
 * Reads and writes int and string values in one private preferences file that all the upgrade
 * settings share. Each call opens the file by name, so callers only pass a context, a key and a
 * default or new value.
 */
package com.drabevio.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UpgradePrefs {

    public static int getPrefInt(Context context, String key, int defValue) {
        // When the key is absent, the caller's default comes back unchanged.
        return context.getSharedPreferences("com.neosound.upgrade", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static void putPrefInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.neosound.upgrade", Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        // commit() writes synchronously, so the value has been persisted when the method returns;
        // it blocks the calling thread while it does so.
        editor.commit();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return context.getSharedPreferences("com.neosound.upgrade", Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putPrefString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com.neosound.upgrade", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

}
