/*
 * Persists DownloadInfo records in the downloads table through DatabaseHelper. Each method opens
 * the database, does one query or write, and closes it, so no connection is held between calls.
 * Rows are matched for delete and update by the url and file pair, never by _id.
 */
package com.ralrorix.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 对下载记录的管理，主要是对数据库的增、删、改、查
 */
final class DownloadDao {

	private DatabaseHelper helper;

	public DownloadDao(Context context) {
		this.helper = new DatabaseHelper(context);
	}

	/**
	 * Returns a raw list of DownloadInfo in the table's row order, or an empty list for an empty
	 * table. Columns are found by name, so their order in the schema does not matter.
	 */
	public final List loadAll() {
		List list = new ArrayList();
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.query("downloads", null, null, null, null, null, null);
		while (cursor.moveToNext()) {
			DownloadInfo record = new DownloadInfo();
			record.url = cursor.getString(cursor.getColumnIndex("url"));
			record.file = cursor.getString(cursor.getColumnIndex("file"));
			record.size = cursor.getInt(cursor.getColumnIndex("size"));
			record.totalSize = cursor.getInt(cursor.getColumnIndex("total_size"));
			record.state = cursor.getInt(cursor.getColumnIndex("state"));
			record.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
			record.networkInfo = cursor.getString(cursor.getColumnIndex("network_info"));
			record.downloadMode = cursor.getInt(cursor.getColumnIndex("download_mode"));
			list.add(record);
		}
		// The cursor is closed before the database it reads through.
		cursor.close();
		db.close();
		return list;
	}

	public final void insert(DownloadInfo info) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", info.url);
		values.put("file", info.file);
		values.put("size", info.size);
		values.put("total_size", info.totalSize);
		values.put("state", info.state);
		values.put("file_name", info.fileName);
		values.put("network_info", info.networkInfo);
		values.put("download_mode", info.downloadMode);

		// Nothing makes url and file unique, so inserting the same pair twice leaves two rows, and
		// later deletes and updates hit both.
		db.insert("downloads", null, values);
		db.close();
	}

	public final void delete(DownloadInfo record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("downloads", "url = ? and file = ?", new String[] { record.url, record.file });
		db.close();
	}

	public final void update(DownloadInfo record) {
		SQLiteDatabase db = helper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("url", record.url);
		values.put("file", record.file);
		values.put("size", record.size);
		values.put("total_size", record.totalSize);
		values.put("state", record.state);
		values.put("file_name", record.fileName);
		values.put("network_info", record.networkInfo);
		values.put("download_mode", record.downloadMode);
		// Rewrites every column, the url and file keys included, on every matching row; if no row
		// matches, nothing is inserted.
		db.update("downloads", values, "url = ? and file = ?", new String[] { record.url, record.file });
		db.close();
	}
}
