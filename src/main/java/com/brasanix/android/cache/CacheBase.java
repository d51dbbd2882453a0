package com.brasanix.android.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The library's SQLite caches: each opens its own file, and shares these existence queries.
 */
public abstract class CacheBase {

	protected abstract SQLiteDatabase openDatabase();

	/** Whether the table holds a row whose column has the value. */
	protected final boolean recordExists(String table, String column, long value) {
		return count("select count(*) from " + table + " where " + column + "=?", String.valueOf(value)) > 0;
	}

	protected final boolean isTableExists(String table) {
		return count("select count(*) from sqlite_master where type='table' and name=?", table) > 0;
	}

	private int count(String sql, String arg) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery(sql, new String[] { arg });
			return cursor.moveToFirst() ? cursor.getInt(0) : 0;
		} catch (Exception e) {
			return 0;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}
}
