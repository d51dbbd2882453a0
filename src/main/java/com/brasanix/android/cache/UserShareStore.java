/*
 * Stores user profiles in a TUserShare table inside an SQLite file named ms, kept in a .mc
 * directory under PathUtil's base dir. There is one row per uid, and an isCurrentUser column marks
 * the active user. setCurrentUser saves a profile, then markCurrentUser rewrites every row so only
 * that uid carries the flag. The setCurrentUser helpers each load the current user, change one
 * UserProfile field and save it through saveUser, which updates an existing uid or inserts a new
 * one. Each call opens and closes its own database handle.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brasanix.android.db.mapper.UserSummaryMapper;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.util.PathUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserShareStore extends CacheBase {
  private static UserShareStore instance = null;
  private Context                context;

  private UserShareStore(Context context) {
    this.context = context;
    SQLiteDatabase database = null;
    try {
      database = this.openDatabase();
      // uid is the primary key and comes from the caller's UserProfile rather than being
      // generated.
      String sql = "CREATE TABLE IF NOT EXISTS TUserShare("
          + "uid INTEGER PRIMARY KEY,userName"
          + " TEXT,nickName TEXT,email"
          + " TEXT,userGender INTEGER,userBirthday"
          + " TEXT,userImage TEXT,userCity TEXT,"
          + "userPwd TEXT,userMood TEXT,"
          + "isSavePwd INTEGER,isAutoLogin INTEGER,"
          + "isForceShowMI INTEGER,isCurrentUser"
          + " INTEGER" + ");";
      database.execSQL(sql);
    } finally {
      if (database != null) {
        database.close();
      }
    }
  }

  /**
   * Only the first call builds the store, though saveUser may later replace this instance.
   */
  public static UserShareStore getInstance(Context context) {
    if (instance == null) {
      instance = new UserShareStore(context);
    }
    return instance;
  }

  // The database lives in a shared ".mc" directory below the base path
  @Override
  protected final SQLiteDatabase openDatabase() {
    // The directory is created first when missing, so openOrCreateDatabase can create the ms file
    // inside it on first use.
    String shareCachePath = PathUtil.getBaseDir(context) + PathUtil.SEPARATOR + ".mc" + PathUtil.SEPARATOR;
    File sharecacheFile = new File(shareCachePath);
    if (!sharecacheFile.exists()) {
      sharecacheFile.mkdirs();
    }
    SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(shareCachePath
        + "ms", null);
    return database;
  }

  //设置当前用户
  public boolean setCurrentUser(UserProfile user) {
    // Saving first makes sure the row exists before markCurrentUser scans all rows, so the new
    // user can receive the flag. This always returns true, whatever either step reports.
    saveUser(user);
    markCurrentUser(user.getUserId());
    return true;
  }

  //获取当前用户
  public UserProfile getCurrentUser() {
    UserProfile user = null;
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = this.openDatabase();
      // Takes the first row with isCurrentUser=1, or returns null when none is flagged or any
      // exception occurs. The return inside try still runs the finally that closes both handles.
      cursor = database.query("TUserShare", null, "isCurrentUser=1", null, null,
          null, null);
      if (cursor.moveToFirst()) {
        user = UserSummaryMapper.toUserSummary(cursor);
      }
      return user;
    } catch (Exception e) {
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      if (database != null) {
        database.close();
      }
    }
    return null;
  }

  /**
   * The value goes through setPostCount, which saveUser writes to the userGender column. Nothing
   * happens when no user is current.
   */
  public void setCurrentUserInt(int postcount) {
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setPostCount(postcount);
      saveUser(profile);
    }
  }

  //current user
  public void setCurrentUserName(String name) {
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setIntroduction(name);
      saveUser(profile);
    }
  }

  //change user
  public boolean saveUser(UserProfile user) {
    boolean b = false;
    // recreate the table if it has gone missing
    if (!isTableExists("TUserShare")) {
      instance = new UserShareStore(context);
    }
    SQLiteDatabase database = null;
    try {
      database = this.openDatabase();
      ContentValues values = new ContentValues();
      // Maps fields to columns as follows: postCount to userGender, icon to userImage, province to
      // userCity, introduction to userPwd, school to userMood, points to isSavePwd, credits to
      // isAutoLogin, fansCount to isForceShowMI, and friendCount to isCurrentUser.
      values.put("userName", user.getUserName());
      values.put("nickName", user.getNickName());
      values.put("email", user.getEmail());
      values.put("userGender", user.getPostCount());
      values.put("userBirthday", user.getBirthday());
      values.put("userImage", user.getIcon());
      values.put("userCity", user.getProvince());
      values.put("userPwd", user.getIntroduction());
      values.put("userMood", user.getSchool());
      values.put("isSavePwd", user.getPoints());
      values.put("isAutoLogin", user.getCredits());
      values.put("isForceShowMI", user.getFansCount());
      values.put("isCurrentUser", user.getFriendCount());
      // uid is set only for an insert. An existing row is updated in place by uid and keeps its
      // key.
      if (!recordExists("TUserShare", "uid", user.getUserId())) {
        values.put("uid", user.getUserId());
        database.insertOrThrow("TUserShare", null, values);
      } else {
        database.update("TUserShare", values, "uid="
            + user.getUserId(), null);
      }
      b = true;
    } catch (Exception e) {
      // Failures are logged and reported as false.
      Log.e("addUser", "fail" + e.getMessage());
    } finally {
      if (database != null) {
        database.close();
      }
    }
    return b;
  }

  /**
   * Returns an empty list for an empty table but null when any exception occurs, so callers such
   * as markCurrentUser check for null.
   */
  public List getAllUsers() {
    List userList = null;
    SQLiteDatabase database = null;
    Cursor cursor = null;
    try {
      database = this.openDatabase();
      cursor = database.query("TUserShare", null, null, null, null, null, null);
      userList = new ArrayList();
      for (int i = 0; i < cursor.getCount(); i++) {
        cursor.moveToPosition(i);
        userList.add(UserSummaryMapper.toUserSummary(cursor));
      }
    } catch (Exception e) {
      userList = null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
      if (database != null) {
        database.close();
      }
    }
    return userList;
  }

  /**
   * The nickName argument is stored in the birthday field, which saveUser writes to the
   * userBirthday column.
   */
  public void setCurrentUserNickName(String nickName) {
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setBirthday(nickName);
      saveUser(profile);
    }
  }

  /**
   * Loads every user, sets friendCount to 1 for the matching uid and 0 for all others, then saves
   * each row, so friendCount lands in isCurrentUser. With users 5 and 7 and uid 7, user 5 gets 0
   * and user 7 gets 1. If no row matches, every flag is cleared and false is returned.
   */
  public boolean markCurrentUser(int uid) {
    List userList = getAllUsers();
    boolean cb = false;
    if (userList != null) {
      for (Iterator iter = userList.iterator(); iter.hasNext(); ) {
        UserProfile user = (UserProfile) iter.next();
        if (user.getUserId() == uid) {
          user.setFriendCount(1);
          cb = true;
        } else {
          user.setFriendCount(0);
        }
        saveUser(user);
      }
    }
    return cb;
  }

  //修改当前用户头像路径
  public void setCurrentUserImage(String image) {
    // The image path is kept in the nickName field, so saveUser writes it to the nickName column.
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setNickName(image);
      saveUser(profile);
    }
  }

  //修改当前用户的城市
  public void setCurrentUserCity(String city) {
    // The city goes into the icon field, which saveUser writes to the userImage column.
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setIcon(city);
      saveUser(profile);
    }
  }

  //修改当前用户的心情
  public void setCurrentUserMood(String mood) {
    // The mood goes into the school field, which saveUser stores in the userMood column.
    UserProfile profile = getCurrentUser();
    if (profile != null) {
      profile.setSchool(mood);
      saveUser(profile);
    }
  }

}
