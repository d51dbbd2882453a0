/*
 * Opens the SQLite database "downloads" at schema version 2. It creates one table holding each
 * download's URL, local file, byte counts, state, file name, network info and mode.
 */
package com.ralrorix.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {
	DatabaseHelper(Context context) {
		super(context, "downloads", null,2);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE downloads ("
				+ "_id INTEGER PRIMARY KEY," + "url TEXT,"
				+ "file TEXT," + "size INTEGER,"
				+ "total_size INTEGER,"+"state INTEGER,"+"file_name TEXT,"+"network_info TEXT,"+"download_mode INTEGER"+");");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so every saved download record is lost on upgrade.
		db.execSQL("DROP TABLE IF EXISTS downloads");
		onCreate(db);
	}
}
