/*
 * Keeps a per-user list of short message texts in the table TQuickMessage, in the "ms" file inside
 * the ".mc" folder under PathUtil's root. A lazily created single instance creates the table once.
 * Each method opens and closes its own connection and swallows exceptions, returning an empty list
 * or false.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class QuickMessageCache extends CacheBase {

	
	private static QuickMessageCache instance;
	
	private Context context;
	
	
	private QuickMessageCache(Context context) {
		super();
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// The table has no key, so the same text can be saved several times for one user.
			db.execSQL("CREATE TABLE IF NOT EXISTS TQuickMessage(loginUid INTEGER,quickMsg TEXT);");
		} finally {
			db.close();
		}
	}
	
	
	public static QuickMessageCache getInstance(Context context) {
		
		if (instance == null) {
			instance = new QuickMessageCache(context);
		}
		return instance;
	}
	
	
	@Override
	protected final SQLiteDatabase openDatabase() {
		
		String path = PathUtil.getRootPath(context) + PathUtil.SEPARATOR + ".mc" + PathUtil.SEPARATOR;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path + "ms"  , null);
		return db;
	}
	
	
	/**
	 * Returns texts in the order SQLite yields them; index 1 is quickMsg per the CREATE statement;
	 * an error gives the list built so far.
	 */
	public List getQuickMessages(int loginUid) {
		
		List list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select * from TQuickMessage where loginUid=" + loginUid, null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				list.add(cursor.getString(1));
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return list;
	}
	
	
	public boolean saveQuickMessage(int loginUid, String quickMsg) {
			
		// A null text counts as success without writing a row.
		if (quickMsg == null) {
			return true;
		}

		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("loginUid", loginUid);
			values.put("quickMsg", quickMsg);
			db.insertOrThrow("TQuickMessage", null, values);
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}
	
	
	public boolean deleteQuickMessage(int loginUid, String quickMsg) {
			
		SQLiteDatabase db = null;
		try {
			// Every row of this user with matching text is removed, so duplicates go together; a
			// null quickMsg becomes the text "null" through String.valueOf.
			db = openDatabase();
			// the message text is bound as an argument so quotes in it cannot break the statement
			db.delete("TQuickMessage", "quickMsg=? and " +
					"loginUid=" + loginUid , new String[] { String.valueOf(quickMsg) });
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}
	
	
}
