/*
 * Gives static access to one shared SQLite database that queues log rows in the logdatas table,
 * each row holding an action and its log_data. Every operation goes through getDB, which opens the
 * handle again whenever it is missing or has been closed.
 */
package com.baidu.music.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LogDatabaseHelper {

	private static String DB_NAME = "baidu_log.db";

	private static final int DB_VERSION = 1;

	private static SQLiteDatabase mDb;

	public static long insertLog(Context context, ContentValues cv) {
		return getDB(context).insert("logdatas", null, cv);
	}

	public static Cursor queryAllLog(Context context) {
		String[] columns = new String[] { "action",
				"log_data" };
		// Returns every row with no filter or ordering, and the caller must close the cursor.
		return getDB(context).query("logdatas", columns, null,
				null, null, null, null);
	}

	public static void clearLog(Context context) {
		getDB(context).execSQL("delete from logdatas");
	}

	private static SQLiteDatabase getDB(Context context) {
		if (mDb == null || !mDb.isOpen()) {
			mDb = new LogDbHelper(context, DB_NAME, DB_VERSION).getWritableDatabase();
		}
		return mDb;
	}

}
