/*
 * Stores private messages for each logged-in user in the SQLite table TPrivateMsg, in the "msm"
 * file inside the ".mc" folder under PathUtil's root, converting between Post objects and rows. A
 * single instance is created lazily, and its constructor creates the table. Each method opens its
 * own connection through openDatabase and closes it in finally, so no connection is held between
 * calls. Writes copy Post fields into columns, reads rebuild Posts with PostMapper, and a
 * conversation is selected by loginUid together with belongUid. Exceptions are swallowed: reads
 * fall back to an empty list or 0, and writes to false.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.db.mapper.PostMapper;
import com.brasanix.android.model.Post;
import com.brasanix.android.util.DateUtil;
import com.brasanix.android.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class PrivateMsgCache extends CacheBase {

	/**
	 * Set by the first getInstance call and returned by every later one, so the Context passed
	 * first is the one kept.
	 */
	private static PrivateMsgCache instance;
	
	private Context context;
	
	private PrivateMsgCache(Context context) {
		super();
		this.context = context;
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			// IF NOT EXISTS keeps existing rows when the cache is built again; mid is the primary
			// key, so a second insert with the same id fails.
			db.execSQL("CREATE TABLE IF NOT EXISTS TPrivateMsg(mid LONG PRIMARY KEY,loginUid INTEGER,content TEXT,fromUid INTEGER,fromUserName TEXT,icon TEXT,pubTime LONG,belongUid INTEGER,actionId INTEGER,isRead INTEGER);");
		} finally {
			db.close();
		}
	}
	
	
	public static PrivateMsgCache getInstance(Context context) {
		
		if (instance == null) {
			instance = new PrivateMsgCache(context);
		}
		return instance;
	}
	
	
	@Override
	protected final SQLiteDatabase openDatabase() {
		
		// The folder is created when missing so openOrCreateDatabase has a directory to put the
		// file in.
		String path = PathUtil.getRootPath(context) + PathUtil.SEPARATOR + ".mc" + PathUtil.SEPARATOR;
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path + "msm"  , null);
		return db;
	}
	
	
	/**
	 * Counts the rows of one conversation; returns 0 when the query yields no row or throws.
	 */
	private int countMessages(int loginUid, int fromUid) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select count(*) from TPrivateMsg where loginUid=" + loginUid + 
					" and belongUid=" + fromUid , null);
			if (cursor.moveToFirst()) {
				return cursor.getInt(0);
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
		return 0;
	}
	
	
	public List getMessages(int loginUid, int fromUid) {
		
		List list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		// Counted on its own connection before the select, and the same total is handed to
		// PostMapper for every row.
		int totalCount = countMessages(loginUid, fromUid);
		try {
			db = openDatabase();
			// Rows come in ascending mid order; limit 99999999 with offset 0 returns every match
			// up to that count.
			cursor = db.rawQuery("select * from TPrivateMsg where loginUid=" + loginUid +
					" and belongUid=" + fromUid + " order by mid asc limit 99999999 offset 0", null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				list.add(PostMapper.toPost(cursor, totalCount));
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
	
	
	public void updateMessage(Post msg, int loginUid) {
			
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("loginUid", loginUid);
			// Post fields carry message data: title to content, likeCount to fromUid, author to
			// fromUserName, location to icon, viewCount to belongUid, status to actionId.
			values.put("content", msg.getTitle());
			values.put("fromUid", msg.getLikeCount());
			values.put("fromUserName", msg.getAuthor());
			values.put("icon", msg.getLocation());
			// Here the signature is parsed as a decimal number of milliseconds; a non-numeric
			// value throws, the exception is caught, and no update happens.
			values.put("pubTime", new Long(msg.getSignature()).longValue());
			values.put("belongUid", msg.getViewCount());
			values.put("actionId", msg.getStatus());
			// Every update resets isRead to 0.
			values.put("isRead", 0);
			// Only an existing mid is updated; an unknown mid is left out rather than inserted.
			if (recordExists("TPrivateMsg", "mid", msg.getPostId())) {
				db.update("TPrivateMsg", values, "mid=" + msg.getPostId(), null);
			}
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
	
	
	/**
	 * Returns false when the insert throws, for example when a row with the same mid already
	 * exists.
	 */
	public boolean saveMessage(int loginUid, Post msg, long modify) {
			
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("mid", msg.getPostId());
			values.put("loginUid", loginUid);
			values.put("content", msg.getTitle());
			values.put("fromUid", msg.getLikeCount());
			values.put("fromUserName", msg.getAuthor());
			values.put("icon", msg.getLocation());
			// pubTime defaults to now and is replaced by the parsed signature date when parsing
			// succeeds; modify is then added to either value, so a parsed time of 1000000 ms with
			// modify 3 stores 1000003.
			long pubTime = Calendar.getInstance().getTimeInMillis();
			if (msg.getSignature() != null && !"".equals(msg.getSignature())) {
				Date date = DateUtil.parseDate(msg.getSignature());
				if (date != null) {
					pubTime = date.getTime();
				}
			}
			values.put("pubTime", pubTime + modify);		
			values.put("belongUid", msg.getViewCount());
			values.put("actionId", msg.getStatus());
			// isRead is taken from the Post's depth.
			values.put("isRead", msg.getDepth());
			db.insertOrThrow("TPrivateMsg", null, values);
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
	 * Counts rows of this login user whose isRead is 1, across all conversations.
	 */
	public int countUnread(int loginUid) {
		
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select count(*) from TPrivateMsg where loginUid=" + loginUid +
					" and isRead=1" , null);
			if (cursor.moveToFirst()) {
				return cursor.getInt(0);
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
		return 0;
	}
	
	
	/**
	 * Removes a whole conversation; returns false only if the delete throws.
	 */
	public boolean deleteMessages(int loginUid, int fromUid) {
			
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			db.delete("TPrivateMsg", "loginUid=" + loginUid + " and " +
					"belongUid=" + fromUid , null);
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
	 * Same filter as getMessages plus isRead=1, and PostMapper receives 0 instead of a total
	 * count.
	 */
	public List getUnreadMessages(int loginUid, int fromUid) {
			
		List list = new ArrayList();
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			cursor = db.rawQuery("select * from TPrivateMsg where loginUid=" + loginUid +
					" and belongUid=" + fromUid + " and isRead=1 order by mid asc" , null);
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				list.add(PostMapper.toPost(cursor, 0));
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
	
	
}
