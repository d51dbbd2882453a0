/*
 * Stores board options in the hallBoard table of the private database brasanix_hb.db, one row per
 * board code holding its name and an enabled flag. getInstance creates the single instance, whose
 * constructor creates the table. saveBoards inserts or updates a list, getBoards reads every row
 * back as Option objects, and clearBoards deletes them all. Each method opens its own handle and
 * closes it before returning.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.model.Option;

import java.util.ArrayList;
import java.util.List;

/**
 * 开启微论坛存储类
 */
public final class HallBoardDb extends CacheBase {
  private static HallBoardDb instance;

  private Context context;

  /**
   * 实例化
   * @param c
   */
  private HallBoardDb(Context c) {
    context = c;
    SQLiteDatabase db = null;
    try {
      db = openDatabase();
      // getBoards reads columns by index, so it depends on the order boardId, boardName, isDefault
      // defined here.
      db.execSQL("CREATE TABLE IF NOT EXISTS hallBoard(boardId INTEGER PRIMARY KEY,boardName TEXT,isDefault BOOLEAN);");
    } finally {
      db.close();
    }
  }

  /**
   * 单例方法
   * @param c
   * @return
   */
  public static HallBoardDb getInstance(Context c) {
    // Only the first call constructs an instance; later Context arguments are ignored.
    if (instance == null)
      instance = new HallBoardDb(c);
    return instance;
  }

  /* (non-Javadoc)
   * @see com.brasanix.android.cache.CacheBase#openDatabase()
   */
  @Override
  protected final SQLiteDatabase openDatabase() {
    return context.openOrCreateDatabase("brasanix_hb.db", 0, null);
  }

  /**
   * Returns true also for a null list; any exception returns false, with boards earlier in the
   * loop already written, since no transaction wraps it.
   */
  public final boolean saveBoards(List<Option> boards) {

    if(boards == null) return true;

    SQLiteDatabase db = null;

    try {
      db = openDatabase();

      for (Option board : boards) {

        // 初始化需要保存的信息
        ContentValues values = new ContentValues();
        values.put("boardName", board.getName());
        values.put("isDefault", Boolean.valueOf(board.isEnabled()));

        // The inherited recordExists check on boardId, using the board code, decides between
        // insert and update.
        if (!recordExists("hallBoard", "boardId", board.getCode())) {
          values.put("boardId", Integer.valueOf(board.getCode()));
          db.insertOrThrow("hallBoard", null, values);
        } else {
          db.update("hallBoard", values, "boardId=" + board.getCode(), null);
        }
      }

    } catch (Exception e) {
      return false;
    } finally {
      if (db != null) db.close();
    }

    return true;
  }


  public final List<Option> getBoards() {
    Option board;
    SQLiteDatabase db = null;
    Cursor cur = null;
    List<Option> boards = new ArrayList<Option>();
    try {
      db = openDatabase();
      cur = db.rawQuery("select *  from hallBoard", null);

      while (cur.moveToNext()) {
        board = new Option();
        board.setCode(cur.getInt(0));
        board.setName(cur.getString(1));
        // The flag was saved from a Boolean, which SQLite stores as 1 or 0, so only 1 reads back
        // as enabled.
        if (cur.getInt(2) == 1) {
          board.setEnabled(true);
        } else {
          board.setEnabled(false);
        }
        boards.add(board);
      }
    } catch (Exception e) {
      e.printStackTrace();
      // Unlike the save and clear methods, errors here are printed and then rethrown to the
      // caller.
      throw e;
    } finally {
      if (cur != null) cur.close();
      if (db != null) db.close();
    }
    return boards;
  }

  /**
   * 删除
   * @return
   */
  public final boolean clearBoards() {
    SQLiteDatabase db = null;

    try {
      db = openDatabase();
      // A null where clause removes every row.
      db.delete("hallBoard", null, null);
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    } finally {
      if (db != null) db.close();
    }
    return true;
  }

}
