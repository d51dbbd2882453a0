/*
 * Keeps download records in the TDownloadApp table of the private database brasanix_da.db, one row
 * per appId, by storing the fields of Topic objects in download columns. A single instance is made
 * through getInstance, and its constructor creates the table. Every method then opens its own
 * handle with openDatabase and closes it before returning. saveDownloadApp looks up the existing
 * row through getDownloadApp to choose between insert and update, and the read and list methods
 * turn rows back into Topic objects through TopicMapper.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brasanix.android.db.mapper.TopicMapper;
import com.brasanix.android.model.Topic;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 下载管理器下载应用信息管理，以appId为唯一主键
 */
public final class DownloadAppDb extends CacheBase {

  /**
   * Created by the first getInstance call and returned by every later call.
   */
  private static DownloadAppDb instance;

  /**
   * Context from the first getInstance call; openDatabase uses it on every operation, so contexts
   * passed later are never stored.
   */
  private Context context;

  /**
   * 实例化
   * @param c
   */
  private DownloadAppDb(Context c) {
    context = c;
    SQLiteDatabase db = null;
    try {
      db = openDatabase();
      // IF NOT EXISTS keeps rows from earlier runs; queries with a null column list return the
      // columns in this order to TopicMapper.
      db.execSQL("CREATE TABLE IF NOT EXISTS TDownloadApp(appId INTEGER PRIMARY KEY,appName TEXT,url TEXT,downloadSize INTEGER,fileSize INTEGER,speed INTEGER,stopReq INTEGER,status INTEGER,appType INTEGER,version TEXT,clientId INTEGER,addDownloadTime LONG);");
    } finally {
      db.close();
    }
  }

  /**
   * 单例类
   * @param c
   * @return
   */
  public static DownloadAppDb getInstance(Context c) {
    // Only the first call constructs an instance; a Context passed on a later call is ignored.
    if (instance == null)
      instance = new DownloadAppDb(c);
    return instance;
  }

  /* (non-Javadoc)
   * @see com.brasanix.android.cache.CacheBase#openDatabase()
   */
  @Override
  protected final SQLiteDatabase openDatabase() {
    // Opens a fresh handle on each call with mode 0, private to the app; every caller in this
    // class closes it in a finally block.
    return context.openOrCreateDatabase("brasanix_da.db", 0, null);
  }

  /**
   * 保存或更新应用下载状态
   * @param downApp 应用信息
   * @param isUpdate 为true时已存在的记录也会更新
   * @return
   */
  public final synchronized boolean saveDownloadApp(Topic downApp, boolean isUpdate) {
    SQLiteDatabase db = null;
    Topic downloadApp;
    ContentValues values;

    try {
      // Topic getters are reused as download fields: title is the name, content the URL, reply
      // count the downloaded size, view count the file size, priority the speed, status the stop
      // request, category id the status, author the version (empty when null), flags the client
      // id.
      values = new ContentValues();
      values.put("appName", downApp.getTitle());
      values.put("url", downApp.getContent());
      values.put("downloadSize", Integer.valueOf(downApp.getReplyCount()));
      values.put("fileSize", Integer.valueOf(downApp.getViewCount()));
      values.put("speed", Integer.valueOf(downApp.getPriority()));
      values.put("stopReq", Integer.valueOf(downApp.getStatus()));
      values.put("status", Integer.valueOf(downApp.getCategoryId()));
      values.put("appType", Integer.valueOf(downApp.getTypeCode()));
      values.put("version", downApp.getAuthor()==null ? "" : downApp.getAuthor());
      values.put("clientId", Integer.valueOf(downApp.getFlags()));
      values.put("addDownloadTime", Long.valueOf(downApp.getTimestamp()));

      db = openDatabase();

      // getDownloadApp opens a second handle of its own; both methods are synchronized on this
      // instance, so the nested call re-enters the lock already held.
      downloadApp = getDownloadApp(downApp.getTopicId());
      if (downloadApp == null) {
        values.put("appId", Integer.valueOf(downApp.getTopicId()));
        // A new row always gets the current time as addDownloadTime, replacing the Topic timestamp
        // put above.
        values.put("addDownloadTime", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        db.insertOrThrow("TDownloadApp", null, values);
      } else {
        // A stored row whose category id is 3 is rewritten with a fresh addDownloadTime even when
        // isUpdate is false; other existing rows change only when isUpdate is true.
        if (downloadApp.getCategoryId() == 3) {
          values.put("addDownloadTime", Long.valueOf(Calendar.getInstance().getTimeInMillis()));
          db.update("TDownloadApp", values, "appId=" + downApp.getTopicId(), null);
        } else if (isUpdate) {
          db.update("TDownloadApp", values, "appId=" + downApp.getTopicId(), null);
        }
      }

      // An incoming status of 3 writes the row once more with the same values; for example, a
      // stored row with status 1, incoming status 3 and isUpdate false skips both branches above
      // but is still updated here.
      if (downApp.getCategoryId() == 3)
        db.update("TDownloadApp", values, "appId=" + downApp.getTopicId(), null);
    } catch (Exception e) {
      // Any exception, such as insertOrThrow failing, is printed and reported as false.
      e.printStackTrace();
      return false;
    } finally {
      if (db != null) db.close();
    }

    return true;
  }

  /**
   * 通过应用ID获取下载状态
   * @param appId
   * @return
   */
  public final synchronized Topic getDownloadApp(int appId) {
    SQLiteDatabase db = null;
    Cursor c = null;
    Topic downloadApp;
    Topic topic;
    try {
      db = openDatabase();

      // appId is joined into the where clause; it is the primary key, so at most one row matches
      // and only the first is mapped.
      c = db.query("TDownloadApp", null, "appId=" + appId, null, null, null, null);
      downloadApp = null;

      if (c.moveToFirst()) downloadApp = TopicMapper.toTopic(c);
    } catch (Exception e) {
      // Errors are logged and give null, the same result as a missing row, so callers cannot tell
      // the two apart.
      Log.e("getDownloadProfile", e.toString());
      return null;
    } finally {
      if (c != null) c.close();
      if (db != null) db.close();
    }

    if (downloadApp == null) {
      topic = null;
    } else {
      topic = downloadApp;
    }

    return topic;
  }

  /**
   * 获取未完成的APP记录
   * @return
   */
  public final List listUnfinishedApps() {
    // Returns every row whose status is not 3, newest addDownloadTime first; unlike the methods
    // above it is not synchronized.
    SQLiteDatabase db = null;
    Cursor c = null;
    List downloadApps = new ArrayList();

    try {
      db = openDatabase();
      c = db.query("TDownloadApp", null, "status!=3", null, null, null, "addDownloadTime desc");
      // An exception stops the loop silently, returning the records collected so far, which may be
      // none.
      for (int i = 0; i < c.getCount(); i++) {
        c.moveToPosition(i);
        downloadApps.add(TopicMapper.toTopic(c));
      }
    } catch (Exception e) {
    } finally {
      if (c != null) c.close();
      if (db != null) db.close();
    }

    return downloadApps;
  }

  /**
   * 根据状态获取APP记录
   * @param state
   * @return
   */
  public final List listAppsByStatus(int state) {
    SQLiteDatabase db = null;
    Cursor c = null;
    List downloadApps = new ArrayList();

    try {
      db = openDatabase();
      // Exact match on status with no ORDER BY, so rows come back in no defined order; errors are
      // swallowed as in listUnfinishedApps.
      c = db.query("TDownloadApp", null, "status=" + state, null, null, null, null);
      for (int i = 0; i < c.getCount(); i++) {
        c.moveToPosition(i);
        downloadApps.add(TopicMapper.toTopic(c));
      }
    } catch (Exception e) {
    } finally {
      if (c != null) c.close();
      if (db != null) db.close();
    }

    return downloadApps;
  }
}
