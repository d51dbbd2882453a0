/*
 * Keeps a local SQLite queue of outgoing posts in the TUserCommunicationQueueAndBoard table of
 * brasanix_ucq.db. The singleton constructor creates the table. enqueue copies a Post's fields
 * into fixed columns under a fresh random ucqId, getAllItems rebuilds Post objects by column
 * position, and removeItem deletes by ucqId. Every method opens its own database handle and closes
 * it in finally, so no connection is held between calls. isItemExist opens a second handle while
 * enqueue still holds its own.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class CommunicationQueueStore extends CacheBase {
  /**
   * Created lazily by getInstance, and the first Context passed is kept for every later
   * openDatabase call.
   */
  private static CommunicationQueueStore instance = null;
  private Context context;

  private CommunicationQueueStore(Context context) {
    this.context = context;
    SQLiteDatabase database = null;
    try {
      database = this.openDatabase();
      // Column order matters because getAllItems reads by position: 0 is ucqId, 1 uid, and so on
      // to 12 boardId. Adding or reordering columns shifts those indexes.
      String sql = "CREATE TABLE IF NOT EXISTS "
          + "TUserCommunicationQueueAndBoard"
          + "("
          + "ucqId INTEGER PRIMARY KEY,"
          + "uid INTEGER,"
          + "content TEXT,"
          + "toUid INTEGER,"
          + "toStatusId INTEGER,"
          + "toAppId INTEGER,"
          + "toLbsId INTEGER,"
          + "communicationType INTEGER,"
          + "actionId INTEGER,"
          + "toUserName TEXT,"
          + "photoId INTEGER,"
          + "photoPath TEXT," + "boardId INTEGER" + ");";
      database.execSQL(sql);
    } finally {
      database.close();
    }
  }

  /**
   * Only the first call builds the store and runs CREATE TABLE, so later calls ignore their
   * Context argument.
   */
  public static CommunicationQueueStore getInstance(Context context) {
    if (instance == null) {
      instance = new CommunicationQueueStore(context);
    }
    return instance;
  }

  /**
   * Returns true when a row with this ucqId exists. Any exception during the query is reported as
   * false, which also lets enqueue's retry loop stop.
   */
  private boolean isItemExist(int ucqIid) {
    SQLiteDatabase database = null;
    Cursor cursor = null;

    boolean bl = false;
    try {
      database = openDatabase();
      cursor = database.query("TUserCommunicationQueueAndBoard", null, "ucqId=" + ucqIid,
          null, null, null, null);
      if (cursor.getCount() > 0) {
        bl = true;
      }
    } catch (Exception e) {
      bl = false;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      if (database != null) {
        database.close();
      }
    }
    return bl;
  }

  @Override
  protected final SQLiteDatabase openDatabase() {
    SQLiteDatabase database = context.openOrCreateDatabase("brasanix_ucq.db", Context.MODE_PRIVATE,
        null);
    return database;
  }

  // Queues the post under a random ucqId that is not yet taken
  public boolean enqueue(int boardId, Post status) {
    // Returns true only when insertOrThrow succeeds. A failure while opening, picking the id or
    // inserting yields false.
    boolean b = false;
    SQLiteDatabase database = null;
    try {
      database = this.openDatabase();
      int floor = 0;
      // Draws ids from 0 to 9,999,999 until isItemExist finds no row. For example, a draw of 42
      // that is already stored repeats the loop, while a free 43 ends it.
      do {
        floor = new Random().nextInt(10000000);
      } while (isItemExist(floor));
      // The chosen id is written back into the caller's Post through setFloor and read back for
      // the ucqId column, so the caller learns the key that removeItem needs.
      status.setFloor(floor);
      ContentValues values = new ContentValues();
      values.put("boardId", boardId);
      values.put("ucqId", status.getFloor());
      values.put("uid", status.getReplyCount());
      values.put("content", status.getTitle());
      values.put("toUid", status.getType());
      values.put("toStatusId", status.getForumId());
      values.put("toAppId", status.getFlags());
      // toLbsId is always stored as 0 here, and getAllItems never reads column 6 back.
      values.put("toLbsId", 0);
      values.put("communicationType", status.getRank());
      values.put("actionId", status.getStatus());
      values.put("toUserName", status.getContent());
      values.put("photoId", status.getLockLevel());
      values.put("photoPath", status.getLink());
      database.insertOrThrow("TUserCommunicationQueueAndBoard", null, values);
      b = true;
    } catch (Exception e) {
      b = false;
    } finally {
      if (database != null) {
        database.close();
      }
    }
    return b;
  }

  public List getAllItems() {
    List posts = new ArrayList();
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = openDatabase();
      // Because of the limit 1, at most one row, and so at most one Post, comes back per call,
      // however many rows the queue holds.
      cursor = database
          .rawQuery("select * from TUserCommunicationQueueAndBoard limit 1", null);
      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        Post post = new Post();
        // Indexes follow the CREATE TABLE order. Column 6 is skipped, and column 12, boardId, goes
        // into the Post's weight.
        post.setFloor(cursor.getInt(0));
        post.setReplyCount(cursor.getInt(1));
        post.setTitle(cursor.getString(2));
        post.setType(cursor.getInt(3));
        post.setForumId((long)cursor.getInt(4));
        post.setFlags(cursor.getInt(5));    
        post.setRank(cursor.getInt(7));
        post.setStatus(cursor.getInt(8));
        post.setContent(cursor.getString(9));
        post.setLockLevel(cursor.getInt(10));
        post.setLink(cursor.getString(11));
        post.setWeight(cursor.getInt(12));
        posts.add(post);
      }
    } catch (Exception e) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      if (database != null) {
        database.close();
      }
    }
    // Exceptions inside the loop are swallowed, so this list holds the Posts built before the
    // failure, possibly none.
    return posts;
  }

  /**
   * Returns true once delete runs without throwing, even when no row had this ucqId. It returns
   * false only when opening or deleting throws.
   */
  public boolean removeItem(int ucqId) {
    boolean b = false;
    SQLiteDatabase database = null;
    String whereClause = "ucqId=" + ucqId;
    try {
      database = openDatabase();
      database.delete("TUserCommunicationQueueAndBoard", whereClause, null);
      b = true;
    } catch (Exception e) {
    } finally {
      if (database != null) {
        database.close();
      }
    }
    return b;
  }
}
