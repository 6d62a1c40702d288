/*
 * Opens the SQLite database that holds queued log rows in a single logdatas table, with an id, the
 * time added, an action name and the log data. A new database gets the table from onCreate. Any
 * version change drops and recreates it, so stored rows are discarded on upgrade.
 */
package com.baidu.music.log;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baidu.utils.LogUtil;

// Database helper for the table in which log data is stored.
class LogDbHelper extends SQLiteOpenHelper {
	/**
	 * Passing null as the cursor factory selects the default cursors.
	 */
	public LogDbHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.d("LogDbHelper", "+++DatabaseHelper create new database!!!");
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.d("LogDbHelper", "+++updateDatabase,fromVersion:" + oldVersion + ",toVersion:" + newVersion);
		dropTable(db);
		createTable(db);
	}

	// Creates the log table if it does not exist yet.
	private void createTable(SQLiteDatabase db) {
		try {
			// IF NOT EXISTS lets a repeated call pass without error, and a real failure is logged
			// and rethrown so the open fails.
			db.execSQL("CREATE TABLE IF NOT EXISTS logdatas( _id INTEGER PRIMARY KEY, added_time INTEGER, action TEXT, log_data TEXT);");
		} catch (SQLException ex) {
			LogUtil.d("LogDbHelper", "++++couldn't create table in downloads database");
			throw ex;
		}
	}

	private void dropTable(SQLiteDatabase db) {
		try {
			db.execSQL("DROP TABLE IF EXISTS logdatas");
		} catch (SQLException ex) {
			LogUtil.d("LogDbHelper", "++++ouldn't drop table in downloads database");
			throw ex;
		}
	}
}
