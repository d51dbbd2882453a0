/*
 * Holds two kinds of local state: a TUserMagicActionDict table in brasanix_mad.db that stores
 * Forum objects keyed by umaId, and flags and strings in the brasanix.prefs shared preferences.
 * The singleton constructor loads the preferences and creates the table. saveMagicAction updates
 * or inserts a row depending on hasMagicAction, and getMagicActions and getMagicAction read rows
 * back through ForumMapper. Each database method opens and closes its own handle, and each
 * preference setter commits its edit synchronously before returning.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.db.mapper.ForumMapper;
import com.brasanix.android.model.Forum;

import java.util.ArrayList;
import java.util.List;

public final class MagicActionStore extends CacheBase {
  private static MagicActionStore instance = null;
  private Context                 context                  = null;
  private final String LAST_UPDATE_TIME_KEY    = "LAST_MAGIC_ACTION_UPDATE_TIME";
  private final String IS_ACTION_ENABLE_KEY    = "IS_ACTION_ENABLE";
  private final String IS_SOUND_ENABLE_KEY     = "IS_SOUND_ENABLE";
  private final String IS_USER_LOGIN_KEY       = "IS_USER_LOGIN_MC";
  private final String USER_MODIFY_KEY         = "USER_MODIFY_MC";
  private final String IS_USER_REGISTER_KEY    = "IS_USER_REG_MC";
  private final String COMMUNITY_CURRENT_MODE  = "COMMUNITY_CURRENT_MODE";
  private final String BP_APPKEY               = "BP_APP_KEY";

  public static int count = 0;

  /**
   * Loaded once in the constructor and shared by every getter and setter. Each setter makes a
   * fresh Editor and commits it.
   */
  private SharedPreferences prefs                    = null;

  private MagicActionStore(Context context) {
    this.context = context;
    prefs = context.getSharedPreferences("brasanix.prefs", Context.MODE_PRIVATE);
    SQLiteDatabase database = null;
    try {
      database = this.openDatabase();
      // umaId is the Forum id passed to saveMagicAction, so the key is supplied by the caller
      // rather than generated.
      String sql = "CREATE TABLE IF NOT EXISTS TUserMagicActionDict("
          + "umaId INTEGER PRIMARY KEY,"
          + "shortName TEXT,content"
          + " TEXT,baseUrl TEXT,"
          + "previewImage TEXT,icon"
          + " TEXT" + ");";
      database.execSQL(sql);
    } finally {
      database.close();
    }
  }

  /**
   * Only the first call constructs the store, and the Context given to later calls is ignored.
   */
  public static MagicActionStore getInstance(Context context) {
    if (instance == null)
      instance = new MagicActionStore(context);
    return instance;
  }

  /**
   * Counts rows whose umaId equals the given id. saveMagicAction uses the answer to choose between
   * update and insert, and this opens its own handle while the caller's is still open.
   */
  private boolean hasMagicAction(int forumId) {
    boolean b = false;
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = this.openDatabase();
      String sql = "select * from TUserMagicActionDict where umaId=" + forumId;
      cursor = database.rawQuery(sql, null);
      int count = cursor.getCount();
      if (count > 0) {
        b = true;
      }
    } catch (Exception e) {
      b = true;
    } finally {
      if (cursor != null)
        cursor.close();
      if (database != null)
        database.close();
    }
    return b;
  }

  @Override
  protected final SQLiteDatabase openDatabase() {
    SQLiteDatabase database = context.openOrCreateDatabase(
        "brasanix_mad.db", Context.MODE_PRIVATE, null);
    return database;
  }

  public void setActionEnabled(boolean b) {
    Editor editor = prefs.edit();
    editor.putBoolean(IS_ACTION_ENABLE_KEY, b);
    editor.commit();
  }

  /**
   * Writes the login flag and the modify count in a single commit, so both change together.
   */
  public void setUserLoginAndModify(boolean b, int count) {
    Editor editor = prefs.edit();
    editor.putBoolean(IS_USER_LOGIN_KEY, b);
    editor.putInt(USER_MODIFY_KEY, count);
    editor.commit();
  }

  /**
   * Returns true when the update or insert runs without throwing, and false when opening or
   * writing throws.
   */
  public boolean saveMagicAction(Forum magicAction) {
    SQLiteDatabase database = null;
    boolean b = false;
    try {
      database = openDatabase();
      ContentValues values = new ContentValues();
      // Maps fields to columns as follows: description to content, name to shortName, iconUrl to
      // baseUrl, logoUrl to icon, and url to previewImage.
      values.put("content", magicAction.getDescription());
      values.put("shortName", magicAction.getName());
      values.put("baseUrl", magicAction.getIconUrl());
      values.put("icon", magicAction.getLogoUrl());
      values.put("previewImage", magicAction.getUrl());
      if (hasMagicAction(magicAction.getForumId())) {
        database.update("TUserMagicActionDict", values, "umaId="
            + magicAction.getForumId(), null);
      } else {
        // umaId is added only on insert. On update it serves as the WHERE key and stays unchanged.
        values.put("umaId", magicAction.getForumId());
        database.insertOrThrow("TUserMagicActionDict", null, values);
      }
      b = true;
    } catch (Exception e) {
      b = false;
    } finally {
      if (database != null)
        database.close();
    }
    return b;
  }

  /**
   * Returns an empty string until setLastUpdateTime has stored a value.
   */
  public String getLastUpdateTime() {
    return prefs.getString(LAST_UPDATE_TIME_KEY, "");
  }

  /**
   * A positive count caps the result; for example, 5 gives the five rows with the highest umaId.
   * Zero or a negative count returns every row, still ordered by umaId descending.
   */
  public List getMagicActions(int count) {
    List magicActions = new ArrayList();

    String sql = "select * from TUserMagicActionDict order by umaId desc ";
    if(count > 0){
    	sql += "limit " + count;
    }
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = this.openDatabase();
      cursor = database.rawQuery(sql, null);
      // The parameter is reused to hold the actual row count, which can be smaller than the
      // requested limit.
      count = cursor.getCount();
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        Forum magicAction = ForumMapper.toForum(cursor);
        magicActions.add(magicAction);
      }
    } catch (Exception e) {

    } finally {
      if (cursor != null)
        cursor.close();
      if (database != null)
        database.close();
    }
    // Exceptions are swallowed, so an error shows up as a shorter or empty list holding the rows
    // mapped before it.
    return magicActions;
  }

  public void setLastUpdateTime(String time) {
    Editor editor = prefs.edit();
    editor.putString(LAST_UPDATE_TIME_KEY, time);
    editor.commit();
  }

  public void setSoundEnabled(boolean b) {
    Editor editor = prefs.edit();
    editor.putBoolean(IS_SOUND_ENABLE_KEY, b);
    editor.commit();
  }

  /**
   * Returns a list of zero or one Forum rather than a single value. An empty list means either no
   * row has this umaId or the query threw.
   */
  public List getMagicAction(int id) {
    List magicActions = new ArrayList();
    String sql = "select * from TUserMagicActionDict where umaId=" + id
        + " order by umaId desc " + "limit 1";
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = openDatabase();
      cursor = database.rawQuery(sql, null);
      int count = cursor.getCount();
      for (int i = 0; i < count; i++) {
        cursor.moveToPosition(i);
        Forum magicAction = ForumMapper.toForum(cursor);
        magicActions.add(magicAction);
      }
    } catch (Exception e) {
    } finally {
      if (cursor != null)
        cursor.close();
      if (database != null)
        database.close();
    }
    return magicActions;
  }

  /**
   * Compares against the stored key first and writes only when it differs, so setting an unchanged
   * key causes no commit.
   */
  public void setBpAppKey(String appKey) {
    String key = getBpAppKey();
    if (key == null || !key.equals(appKey)) {
      Editor editor = prefs.edit();
      editor.putString(BP_APPKEY, appKey);
      editor.commit();
    }
  }

  /**
   * Shares IS_USER_LOGIN_KEY with setUserLoginAndModify, so each call overwrites the login flag
   * the other wrote.
   */
  public void setUserLogin(boolean b) {
    Editor editor = prefs.edit();
    editor.putBoolean(IS_USER_LOGIN_KEY, b);
    editor.commit();
  }

  /**
   * Defaults to false when the key was never written.
   */
  public boolean isActionEnabled() {
    return prefs.getBoolean(IS_ACTION_ENABLE_KEY, false);
  }

  public void setCommunityMode(int mode) {
    Editor editor = prefs.edit();
    editor.putInt(COMMUNITY_CURRENT_MODE, mode);
    editor.commit();
  }

  public void setUserRegistered(boolean value) {
    Editor editor = prefs.edit();
    editor.putBoolean(IS_USER_REGISTER_KEY, value);
    editor.commit();
  }

  /**
   * Defaults to true when the key was never written, unlike the action flag.
   */
  public boolean isSoundEnabled() {
    return prefs.getBoolean(IS_SOUND_ENABLE_KEY, true);
  }

  /**
   * Defaults to mode 1 when setCommunityMode was never called.
   */
  public int getCommunityMode() {
    return prefs.getInt(COMMUNITY_CURRENT_MODE, 1);
  }

  public String getBpAppKey() {
    return prefs.getString(BP_APPKEY, "");
  }

  /**
   * Defaults to true when no login state was ever saved.
   */
  public boolean isUserLoggedIn() {
    return prefs.getBoolean(IS_USER_LOGIN_KEY, true);
  }


  /**
   * Sets a static field on ActivityRegistry instead of a preference, so this value is not written
   * to brasanix.prefs.
   */
  public void setAutoLogin(boolean b) {
    ActivityRegistry.autoLoginEnabled = b;
  }
}
