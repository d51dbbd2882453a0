/*
 * Caches share-site lists per user and the last user id, in the "mcshare" database inside the
 * ".mc" folder under StorageUtil's root. The class is not a singleton: create returns a new object
 * whose constructor makes sure both tables exist. ShareSiteCache keeps two JSON lists per user;
 * saveSiteCache and saveBindSiteCache each write one list and carry the other over from the stored
 * row, read through getSiteCache, which packs a row into a Category. ShareLastUser is written only
 * at id -1000.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.model.Category;
import com.brasanix.android.util.StorageUtil;

import java.io.File;

public final class ShareCache {
	
	private Context context;
	
	
	public static ShareCache create(Context context) {
		
		return new ShareCache(context);
	}
	
	
	private ShareCache(Context context) {
		super();
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			db.execSQL("CREATE TABLE IF NOT EXISTS ShareSiteCache(userId INTEGER PRIMARY KEY,lan TEXT,cty TEXT,siteListJson TEXT,bindSiteListJson TEXT)");
			// saveLastUser only writes the row with id -1000, so through this class the table
			// holds at most that one row.
			db.execSQL("CREATE TABLE IF NOT EXISTS ShareLastUser(id INTEGER PRIMARY KEY,userId INTEGER)");
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}	
	
	
	private SQLiteDatabase openDatabase() {
		
		String path = StorageUtil.getRootPath(context) + StorageUtil.SEPARATOR + ".mc" + StorageUtil.SEPARATOR;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path + "mcshare"  , null);
		return db;
	}
	
	
	/**
	 * True when any row exists, whatever its id; saveLastUser uses it to choose between insert and
	 * update.
	 */
	private boolean hasLastUser() {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.query("ShareLastUser", 
					null, null, null, null, null, null);
			if (cursor.getCount() > 0) {
				return true;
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
		return false;
	}
	
	
	public int getLastUserId() {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.query("ShareLastUser", null, 
					"id=-1000", null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				return cursor.getInt(1);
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
		return -1;
	}
	
	
	public boolean saveLastUser(int userId) {
		
		SQLiteDatabase db = null;
		try {
			ContentValues values = new ContentValues();
			values.put("userId", userId);
			db = openDatabase();
			// hasLastUser opens its own connection to the same file.
			if (!hasLastUser()) {
				values.put("id", -1000);
				db.insertOrThrow("ShareLastUser", null, values);
			} else {
				db.update("ShareLastUser", values, "id=-1000", null);
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}
	
	
	/**
	 * Writes language, country and site list; the bind list is carried over from the stored row,
	 * or "[]" for a new row.
	 */
	public boolean saveSiteCache(int userId, String lan, String cty, String siteListJson) {
		SQLiteDatabase db = null;
		try {
			ContentValues values = new ContentValues();
			values.put("lan", lan);
			values.put("cty", cty);
			values.put("siteListJson", siteListJson);
			db = openDatabase();
			// The lookup runs on a separate connection while db is open.
			Category cached = getSiteCache(userId);
			if (cached == null) {
				values.put("userId", userId);
				values.put("bindSiteListJson", "[]");
				db.insertOrThrow("ShareSiteCache", null, values);
			} else {
				values.put("bindSiteListJson", cached.getUrl());
				db.update("ShareSiteCache", values, "userId=" + userId, null);
			}
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return true;
	}
	
	
	/**
	 * The Category carries the row: categoryId is userId, title is lan, description is cty,
	 * iconUrl is siteListJson, url is bindSiteListJson, read by column index in CREATE order; null
	 * when absent or on error.
	 */
	public Category getSiteCache(int userId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.query("ShareSiteCache", null, 
					"userId=" + userId, null, null, null, null);
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				Category category = new Category();
				String lan = cursor.getString(1);
				String cty = cursor.getString(2);
				String siteListJson = cursor.getString(3);
				String bindSiteListJson = cursor.getString(4);
				category.setCategoryId(userId);
				category.setTitle(lan);
				category.setDescription(cty);
				category.setIconUrl(siteListJson);
				category.setUrl(bindSiteListJson);
				return category;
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
		return null;
	}
	
	
	/**
	 * For an existing row the lan and cty arguments are not used: stored lan, cty and siteListJson
	 * are kept. For a new row the arguments are stored with siteListJson "[]", so a later
	 * saveSiteCache keeps this bind list.
	 */
	public boolean saveBindSiteCache(int userId, String lan, String cty, String bindSiteListJson) {
		SQLiteDatabase db = null;
		try {
			ContentValues values = new ContentValues();
			values.put("bindSiteListJson", bindSiteListJson);
			db = openDatabase();
			Category cached = getSiteCache(userId);
			if (cached == null) {
				values.put("userId", userId);
				values.put("lan", lan);
				values.put("cty", cty);
				values.put("siteListJson", "[]");
				db.insertOrThrow("ShareSiteCache", null, values);
			} else {
				values.put("lan", cached.getTitle());
				values.put("cty", cached.getDescription());
				values.put("siteListJson", cached.getIconUrl());
				db.update("ShareSiteCache", values, "userId=" + userId, null);
			}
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
