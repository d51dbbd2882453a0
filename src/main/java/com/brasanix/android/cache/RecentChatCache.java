/*
 * Tracks the users the current account has chatted with, with an unread count and last message
 * time for each, in the table RecentChatUsers. The database file name ends in the user id read
 * from ConfigStore on every openDatabase call, so each account's list sits in its own file.
 * UserProfile fields carry the chat data, and rows are read back through UserProfileMapper. Each
 * method opens and closes its own connection; failures give false, null or an empty list.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.db.mapper.UserProfileMapper;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class RecentChatCache extends CacheBase {

	/**
	 * Replaced on every getInstance call.
	 */
	private static RecentChatCache instance;
	
	private Context context;
	
	
	private RecentChatCache(Context context) {
		super();
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// uid is the primary key, giving one row per chat partner.
			db.execSQL("CREATE TABLE IF NOT EXISTS RecentChatUsers(uid INTEGER PRIMARY KEY,userName TEXT,nickName TEXT,userImage TEXT,unreadMsgCount INTEGER,lastMsgTime LONG,sourceProId INTEGER,sourceName TEXT,sourceUrl TEXT);");
		} finally {
			db.close();
		}
	}
	
	
	public static RecentChatCache getInstance(Context context) {
		
		// Unlike the other caches here, a new instance is built on each call, so the CREATE TABLE
		// check runs each time.
		instance = new RecentChatCache(context);
		return instance;
	}
	
	
	@Override
	protected final SQLiteDatabase openDatabase() {
		
		String path = PathUtil.getRootPath(context) + PathUtil.SEPARATOR + ".mc" + PathUtil.SEPARATOR;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		// A new UserServiceImpl is built on each open to read the user id; the file name is "mrc_"
		// followed by that id.
		ConfigStore configStore = new UserServiceImpl(context);
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path + "mrc_"  + configStore.getUserId(), null);
		return db;
	}
	
	
	/**
	 * Adds to the unread count of an existing row or inserts a new row; returns false if either
	 * throws.
	 */
	public boolean saveRecentChatUser(UserProfile user) {
		
		SQLiteDatabase db = null;
		UserProfile tmpUser = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			// getRecentChatUser opens a second connection to the same file while db is still open.
			if ((tmpUser = getRecentChatUser(user.getUserId())) != null) {
				values.put("userName", user.getUserName());
				values.put("nickName", user.getNickName());
				values.put("userImage", user.getIcon());
				// loginDays carries the unread count, and the incoming count is added to the
				// stored one: stored 2 and incoming 1 give 3.
				values.put("unreadMsgCount", user.getLoginDays() + 
						tmpUser.getLoginDays());
				values.put("sourceProId", user.getAge());
				values.put("sourceName", user.getWebsite());
				values.put("sourceUrl", user.getPhone());
				// With a positive sum the row is stamped now; when both counts are 0 the user's
				// lastLoginTime is kept instead.
				if (user.getLoginDays() + tmpUser.getLoginDays() > 0) {
					values.put("lastMsgTime", Calendar.getInstance().getTimeInMillis());
				} else {
					values.put("lastMsgTime", user.getLastLoginTime());
				}
				db.update("RecentChatUsers", values, "uid=" + user.getUserId(), 
						null);
			} else {
				values.put("userName", user.getUserName());
				values.put("nickName", user.getNickName());
				values.put("userImage", user.getIcon());
				values.put("unreadMsgCount", user.getLoginDays());
				values.put("uid", user.getUserId());
				// A new row is always stamped now, whatever its count.
				values.put("lastMsgTime", Calendar.getInstance().getTimeInMillis());
				values.put("sourceProId", user.getAge());
				values.put("sourceName", user.getWebsite());
				values.put("sourceUrl", user.getPhone());
				db.insertOrThrow("RecentChatUsers", null, values);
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
	 * Returns null when no row matches or the query throws.
	 */
	public UserProfile getRecentChatUser(int uid) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select * from RecentChatUsers where uid=" + uid, null);
			if (cursor.moveToFirst()) {
				return UserProfileMapper.toUserProfile(cursor);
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
	
	
	public List getRecentChatUsers() {
		
		List list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			// Users with the most unread messages come first.
			cursor = db.rawQuery("select * from RecentChatUsers order by unreadMsgCount desc", null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				list.add(UserProfileMapper.toUserProfile(cursor));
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
	
	
	/**
	 * Resets the unread count to 0 and takes lastMsgTime from lastLoginTime; an unknown uid
	 * changes nothing.
	 */
	public void updateRecentChatUser(UserProfile user) {
			
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("userName", user.getUserName());
			values.put("nickName", user.getNickName());
			values.put("userImage", user.getIcon());
			values.put("unreadMsgCount", 0);
			values.put("lastMsgTime", user.getLastLoginTime());
			values.put("sourceProId", user.getAge());
			values.put("sourceName", user.getWebsite());
			values.put("sourceUrl", user.getPhone());
			if (recordExists("RecentChatUsers", "uid", user.getUserId())) {
				db.update("RecentChatUsers", values, "uid=" + user.getUserId(), null);
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
	
	
	/**
	 * Returns false only if the delete throws; a missing uid still gives true.
	 */
	public boolean deleteRecentChatUser(int uid) {
			
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			db.delete("RecentChatUsers", "uid=" + uid, null);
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
