/*
 * Caches feed posts and events in a per-user SQLite file. It keeps five status tables keyed on
 * seId, two of which also carry boardId, plus two event tables with no key column and a
 * LastUpdateTime table that holds one refresh time per list id. Save methods flatten each Post
 * with toStatusValues or toEventValues, then insert it or update the matching row; get methods
 * read one LIMIT/OFFSET page and pass each row to PostDetailMapper, sometimes with a header Post
 * carrying the stored refresh time in front. Each database call opens its own handle through
 * openDatabase and closes it in finally, so no connection is shared between calls. Most failures
 * are caught and become false, an empty string or a partly filled list.
 */
package com.brasanix.android.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brasanix.android.db.mapper.PostDetailMapper;
import com.brasanix.android.model.Post;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Cache layer over CacheBase; the constructor creates the schema, so every table exists before any
 * read or save runs through this object.
 */
public final class StatusDatabase extends CacheBase {

    /**
     * Set by getInstance to the most recently built object; getInstance does not read it before
     * building a new one.
     */
    private static StatusDatabase instance = null;
    private              Context context  = null;

    /**
     * Creates every table the class uses; an exception from openDatabase or execSQL propagates out
     * to getInstance.
     */
    private StatusDatabase(Context context) {
        // Assigned before openDatabase is called below, because openDatabase uses context both to
        // look up the user id and to open the file.
        this.context = context;
		SQLiteDatabase db = null;

        try {
           // CREATE TABLE IF NOT EXISTS leaves existing tables and their rows untouched, so
           // building the object again keeps cached data.
           db = openDatabase();
            // Statuses read with refresh-time id 1. seId is the primary key the save methods match
            // on; the reply* columns hold a flattened copy of the post's parent Post, so one row
            // stores both.
            String sql = "CREATE TABLE IF NOT EXISTS TNMyStatus(seId INTEGER PRIMARY KEY,"
                    + "content TEXT," + "userId INTEGER," + "userName TEXT,"
                    + "toUserId INTEGER," + "toUserName TEXT," + "pubTime TEXT,"
                    + "replyNum INTEGER," + "forwordNum INTEGER,"
                    + "communicationType INTEGER," + "typeName TEXT,"
                    + "userImage TEXT," + "rootId INTEGER" + "," + "seReplyId INTEGER," + "replyContent TEXT,"
                    + "replyUserId INTEGER," + "replyUserName TEXT,"
                    + "replyToUserId INTEGER," + "replyToUserName TEXT,"
                    + "replyPubTime TEXT," + "replyReplyNum INTEGER,"
                    + "replyForwordNum INTEGER," + "replyCommunicationType INTEGER,"
                    + "replyTypeName TEXT," + "replyUserImage TEXT," + "replyRootId INTEGER" + ","
                    + "topicStatus INTEGER," + "sourceProId INTEGER,"
                    + "sourceName TEXT," + "sourceUrl TEXT,"
                    + "sourceCategoryId INTEGER," + "imgUrl TEXT,"
                    + "photoPath TEXT," + "replyImgUrl TEXT,"
                    + "replyPhotoPath TEXT," + "statusDeleted INTEGER,"
                    + "replyStatusDeleted INTEGER," + "linkUrl TEXT," + "reserve TEXT"
                    + ");";
            db.execSQL(sql);

            // Same column layout as TNMyStatus, used by the AtMe methods with refresh-time id 2.
            sql = "CREATE TABLE IF NOT EXISTS TNAtMeStatus(seId INTEGER PRIMARY KEY,"
                    + "content TEXT," + "userId INTEGER," + "userName TEXT,"
                    + "toUserId INTEGER," + "toUserName TEXT," + "pubTime TEXT,"
                    + "replyNum INTEGER," + "forwordNum INTEGER,"
                    + "communicationType INTEGER," + "typeName TEXT,"
                    + "userImage TEXT," + "rootId INTEGER" + ","
                    + "seReplyId INTEGER," + "replyContent TEXT,"
                    + "replyUserId INTEGER," + "replyUserName TEXT,"
                    + "replyToUserId INTEGER," + "replyToUserName TEXT,"
                    + "replyPubTime TEXT," + "replyReplyNum INTEGER,"
                    + "replyForwordNum INTEGER," + "replyCommunicationType INTEGER,"
                    + "replyTypeName TEXT," + "replyUserImage TEXT," + "replyRootId INTEGER" + ","
                    + "topicStatus INTEGER," + "sourceProId INTEGER,"
                    + "sourceName TEXT," + "sourceUrl TEXT,"
                    + "sourceCategoryId INTEGER," + "imgUrl TEXT,"
                    + "photoPath TEXT," + "replyImgUrl TEXT,"
                    + "replyPhotoPath TEXT," + "statusDeleted INTEGER,"
                    + "replyStatusDeleted INTEGER," + "linkUrl TEXT," + "reserve TEXT"
                    + ");";
            db.execSQL(sql);

            // Same layout again, used by the Friend methods with refresh-time id 3.
            sql = "CREATE TABLE IF NOT EXISTS TNFriendStatus(seId INTEGER PRIMARY KEY,"
                    + "content TEXT," + "userId INTEGER," + "userName TEXT,"
                    + "toUserId INTEGER," + "toUserName TEXT," + "pubTime TEXT,"
                    + "replyNum INTEGER," + "forwordNum INTEGER,"
                    + "communicationType INTEGER," + "typeName TEXT,"
                    + "userImage TEXT," + "rootId INTEGER" + ","
                    + "seReplyId INTEGER," + "replyContent TEXT,"
                    + "replyUserId INTEGER," + "replyUserName TEXT,"
                    + "replyToUserId INTEGER," + "replyToUserName TEXT,"
                    + "replyPubTime TEXT," + "replyReplyNum INTEGER,"
                    + "replyForwordNum INTEGER," + "replyCommunicationType INTEGER,"
                    + "replyTypeName TEXT," + "replyUserImage TEXT," + "replyRootId INTEGER" + ","
                    + "topicStatus INTEGER," + "sourceProId INTEGER,"
                    + "sourceName TEXT," + "sourceUrl TEXT,"
                    + "sourceCategoryId INTEGER," + "imgUrl TEXT,"
                    + "photoPath TEXT," + "replyImgUrl TEXT,"
                    + "replyPhotoPath TEXT," + "statusDeleted INTEGER,"
                    + "replyStatusDeleted INTEGER," + "linkUrl TEXT,"+ "reserve TEXT"
                    + ");";
            db.execSQL(sql);

            // Adds a boardId column so getHallStatuses can filter to one board; refresh-time id 4.
            sql = "CREATE TABLE IF NOT EXISTS TNHallStatusAndBoard(seId INTEGER PRIMARY KEY,"
                    + "content TEXT," + "userId INTEGER," + "userName TEXT,"
                    + "toUserId INTEGER," + "toUserName TEXT," + "pubTime TEXT,"
                    + "replyNum INTEGER," + "forwordNum INTEGER,"
                    + "communicationType INTEGER," + "typeName TEXT,"
                    + "userImage TEXT," + "rootId INTEGER" + ","
                    + "seReplyId INTEGER," + "replyContent TEXT,"
                    + "replyUserId INTEGER," + "replyUserName TEXT,"
                    + "replyToUserId INTEGER," + "replyToUserName TEXT,"
                    + "replyPubTime TEXT," + "replyReplyNum INTEGER,"
                    + "replyForwordNum INTEGER," + "replyCommunicationType INTEGER,"
                    + "replyTypeName TEXT," + "replyUserImage TEXT," + "replyRootId INTEGER" + ","
                    + "topicStatus INTEGER," + "sourceProId INTEGER,"
                    + "sourceName TEXT," + "sourceUrl TEXT,"
                    + "sourceCategoryId INTEGER," + "imgUrl TEXT,"
                    + "photoPath TEXT," + "replyImgUrl TEXT,"
                    + "replyPhotoPath TEXT," + "statusDeleted INTEGER,"
                    + "replyStatusDeleted INTEGER," + "linkUrl TEXT,"+ "reserve TEXT," + "boardId INTEGER"
                    + ");";
            db.execSQL(sql);

            // Event table with no primary key: rows are told apart only by the five columns listed
            // in toEventKeyArgs, which hasRecord matches before each insert. Refresh-time id 6.
            sql = "CREATE TABLE IF NOT EXISTS FriendEvent(content TEXT,"
                    + "fromUserId INTEGER," + "fromUserName TEXT,"
                    + "targetJumpId INTEGER," + "targetJumpName TEXT,"
                    + "pubTime TEXT," + "communicationType INTEGER,"
                    + "userImage TEXT," + "topicStatus INTEGER," + "eventUrl TEXT,"
                    + "sourceProId INTEGER," + "sourceName TEXT,"
                    + "sourceUrl TEXT," + "sourceCategoryId INTEGER," + "reserve TEXT"
                    + ");";
            db.execSQL(sql);

            // Hall events, refresh-time id 7; saveHallEvents only inserts rows whose five key
            // columns are not already present.
            sql = "CREATE TABLE IF NOT EXISTS HallEvent(content TEXT,"
                    + "fromUserId INTEGER," + "fromUserName TEXT,"
                    + "targetJumpId INTEGER," + "targetJumpName TEXT,"
                    + "pubTime TEXT," + "communicationType INTEGER,"
                    + "userImage TEXT," + "topicStatus INTEGER," + "eventUrl INTEGER" + ","
                    + "sourceProId INTEGER," + "sourceName TEXT,"
                    + "sourceUrl TEXT," + "sourceCategoryId INTEGER," + "reserve TEXT"
                    + ");";
            db.execSQL(sql);
            // Topics per board. topicStatus splits the rows: 0 for the normal paged list, above 0
            // for entries that getHallTopics pins under the header on page 1. Refresh-time id 5.
            sql = "CREATE TABLE IF NOT EXISTS TNHallTopicAndBoard(seId INTEGER PRIMARY KEY,"
                    + "content TEXT," + "userId INTEGER," + "userName TEXT,"
                    + "toUserId INTEGER," + "toUserName TEXT," + "pubTime TEXT,"
                    + "replyNum INTEGER," + "forwordNum INTEGER,"
                    + "communicationType INTEGER," + "typeName TEXT,"
                    + "userImage TEXT," + "rootId INTEGER" + ","
                    + "seReplyId INTEGER," + "replyContent TEXT,"
                    + "replyUserId INTEGER," + "replyUserName TEXT,"
                    + "replyToUserId INTEGER," + "replyToUserName TEXT,"
                    + "replyPubTime TEXT," + "replyReplyNum INTEGER,"
                    + "replyForwordNum INTEGER," + "replyCommunicationType INTEGER,"
                    + "replyTypeName TEXT," + "replyUserImage TEXT," + "replyRootId INTEGER" + ","
                    + "topicStatus INTEGER," + "sourceProId INTEGER,"
                    + "sourceName TEXT," + "sourceUrl TEXT,"
                    + "sourceCategoryId INTEGER," + "imgUrl TEXT,"
                    + "photoPath TEXT," + "replyImgUrl TEXT,"
                    + "replyPhotoPath TEXT," + "statusDeleted INTEGER,"
                    + "replyStatusDeleted INTEGER," + "linkUrl TEXT,"+ "reserve TEXT," + "boardId INTEGER"
                    + ");";
            db.execSQL(sql);

            // One row per list id; saveUpdateTime replaces by timeId, so each id keeps a single
            // time.
            sql = "CREATE TABLE IF NOT EXISTS LastUpdateTime(timeId INTEGER PRIMARY KEY,"
                    + "time TEXT"
                    + ");";
            db.execSQL(sql);
        } finally {
            db.close();
        }
    }

    /**
     * Flattens a Post into the shared status columns. seId is left out because callers add it only
     * on insert, while updates match seId in the WHERE clause. Column names and getters do not
     * line up by name (userId is filled from getReplyCount, for example), so any code that reads a
     * row back must use this exact pairing.
     */
    private static ContentValues toStatusValues(Post post) {
        ContentValues values = new ContentValues();

        values.put("content", post.getTitle());
        values.put("userId", post.getReplyCount());
        values.put("userName", post.getExcerpt());
        values.put("toUserId", post.getType());
        values.put("toUserName", post.getContent());
        values.put("pubTime", post.getSignature());
        values.put("replyNum", post.getCommentCount());
        values.put("forwordNum", post.getShareCount());
        values.put("communicationType", post.getRank());
        values.put("typeName", post.getImage());
        values.put("userImage", post.getLocation());
        values.put("rootId", post.getUserId());
        values.put("imgUrl", post.getTag());
        values.put("photoPath", post.getLink());
        values.put("topicStatus", post.getVoteCount());
        // The boolean is stored as the integer 1 or 0.
        values.put("statusDeleted", post.isEssence() ? 1 : 0);

        // Starts from an empty Post so the reply* columns are always written. A parent that is
        // null or has postId 0 or below counts as no parent, and the reply columns then get
        // whatever an empty Post returns.
        Post reply = new Post();
        if (post.getParent() != null && post.getParent().getPostId() > 0) {
            reply = post.getParent();
        }

        values.put("seReplyId", reply.getPostId());
        values.put("replyContent", reply.getTitle());
        values.put("replyUserId", reply.getReplyCount());
        values.put("replyUserName", reply.getExcerpt());
        values.put("replyToUserId", reply.getType());
        values.put("replyToUserName", reply.getContent());
        values.put("replyPubTime", reply.getSignature());
        values.put("replyReplyNum", reply.getCommentCount());
        values.put("replyForwordNum", reply.getShareCount());
        values.put("replyCommunicationType", reply.getRank());
        values.put("replyTypeName", reply.getImage());
        values.put("replyUserImage", reply.getLocation());
        values.put("replyRootId", reply.getUserId());
        values.put("replyImgUrl", reply.getTag());
        values.put("replyPhotoPath", reply.getLink());
        values.put("replyStatusDeleted", reply.isEssence() ? 1 : 0);

        values.put("sourceProId", post.getRecommendLevel());
        values.put("sourceCategoryId", post.getReadCount());
        values.put("sourceName", post.getAudio());
        values.put("sourceUrl", post.getFile());
        values.put("linkUrl", post.getLabel());
        // reserve is written as an empty string on every save, so an update also overwrites any
        // earlier value.
        values.put("reserve", "");
        return values;
    }

    /**
     * Builds a new StatusDatabase on every call, so each call reruns the constructor's CREATE
     * statements and opens and closes the user's file once.
     */
    public static StatusDatabase getInstance(Context context) {
        return instance = new StatusDatabase(context);
    }

    // Arguments matching the identifying columns of an event row.
    private static String[] toEventKeyArgs(Post post) {
        // The order must match the placeholders in hasRecord and in the update inside
        // saveFriendEvents: content, fromUserId, targetJumpId, pubTime, communicationType.
        // toEventValues fills those columns from the same five getters.
        return new String[] { String.valueOf(post.getTitle()),
                String.valueOf(post.getLikeCount()),
                String.valueOf(post.getPriority()),
                String.valueOf(post.getSignature()),
                String.valueOf(post.getRank()) };
    }

	/**
	 * Counts event rows whose five key columns equal the post's values. It opens its own handle,
	 * separate from the one the calling save method holds open. Any exception is swallowed and
	 * reported as false, so the caller goes on to insert.
	 */
	private boolean hasRecord(String table, Post post) {
		Cursor cursor = null;
		SQLiteDatabase db = null;

		try {
            db = openDatabase();

			String sql = "select count(*) from " + table + " where content=?"
					+ " and fromUserId=?"
					+ " and targetJumpId=? and pubTime=?"
					+ " and communicationType=?";

			cursor = db.rawQuery(sql, toEventKeyArgs(post));
            // count(*) always yields one row; moveToFirst guards the cursor, and a count above 0
            // means a match.
            boolean result = cursor.moveToFirst() && cursor.getInt(0) > 0;
            return result ;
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

    /**
     * Flattens a Post into event columns. The five key columns come from the same getters
     * toEventKeyArgs uses, so a row written here is found again by hasRecord for an equal post.
     */
    private static ContentValues toEventValues(Post post) {
        ContentValues values = new ContentValues();

        values.put("content", post.getTitle());
        values.put("fromUserId", post.getLikeCount());
        values.put("fromUserName", post.getAuthor());
        values.put("targetJumpId", post.getPriority());
        values.put("targetJumpName", post.getRemark());
        values.put("pubTime", post.getSignature());
        values.put("communicationType", post.getRank());
        values.put("userImage", post.getLocation());
        values.put("eventUrl", post.getVideo());

        values.put("sourceProId", post.getRecommendLevel());
        values.put("sourceCategoryId", post.getReadCount());
        values.put("sourceName", post.getAudio());
        values.put("sourceUrl", post.getFile());
        values.put("reserve", "");
        return values;
    }

    // Builds the header entry placed in front of a cached page.
    public static Post createStatusWithContent(String content) {
        Post post = new Post();
        // Flags the header as read and loaded and stores the refresh time as its caption; the page
        // readers then set totalCount and level on it.
        post.markRead();
        post.setLoaded(true);
        post.setCaption(content);
        return post;
    }

    /**
     * Returns every topic with topicStatus above 0, newest seId first, across all boards and
     * without paging. If an error occurs, the list filled so far is returned.
     */
    private List queryTopTopics(int totalCount, int page) {
        List list = new ArrayList();

        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            String sql = "select * from TNHallTopicAndBoard where topicStatus>0 order by seId desc";

            cursor = db.rawQuery(sql, null);
            int k = 0;
            // The row count is read once; moveToPosition walks each index from 0 to count minus 1.
            for (int j = cursor.getCount(); k < j; k++) {
                cursor.moveToPosition(k);
                list.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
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
     * Row count of TNMyStatus, or 0 on failure. It runs on its own handle, so getMyStatuses holds
     * two open handles while this runs.
     */
    private int countMyStatuses() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from TNMyStatus";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
               int result = cursor.getInt(0);
                 return result;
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
     * Row count of TNAtMeStatus, or 0 on failure.
     */
    private int countAtMeStatuses() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from TNAtMeStatus";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                 return result;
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
     * Row count of TNFriendStatus, or 0 on failure.
     */
    private int countFriendStatuses() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from TNFriendStatus";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                 return result;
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
     * Counts TNHallStatusAndBoard over every board, so getHallStatuses reports the whole table's
     * size even when it filters by boardId.
     */
    private int countHallStatuses() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from TNHallStatusAndBoard";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                return result;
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
     * Counts only topicStatus 0 rows, over every board; pinned topics are not part of this total.
     */
    private int countHallTopics() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from TNHallTopicAndBoard where topicStatus=0";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                 return result;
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
     * Row count of HallEvent, or 0 on failure.
     */
    private int countHallEvents() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from HallEvent";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                 return result;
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
     * Row count of FriendEvent, or 0 on failure.
     */
    private int countFriendEvents() {
        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;
        try {
            db = openDatabase();
            String sql = "select count(*) from FriendEvent";

            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                int result = cursor.getInt(0);
                 return result;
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
     * Opens or creates a file named after the current user id; user 42, for example, gives
     * brasanix_mbs_42.db, so each user gets a separate cache. Mode 0 is Context.MODE_PRIVATE. A
     * new UserServiceImpl is built on every call to read the id, so the file used follows whatever
     * id it reports at that moment.
     */
    @Override
    protected final SQLiteDatabase openDatabase() {
        ConfigStore userService = new UserServiceImpl(context);
        SQLiteDatabase db =  context.openOrCreateDatabase("brasanix_mbs_"+ userService.getUserId() + ".db", 0, null);
        return db ;
    }

    /**
     * Returns one page of TNMyStatus, newest seId first. Pages start at 1: page 3 with pageSize 20
     * gives offset (3-1)*20 = 40. The header rule, shared by the other page readers, works like
     * this: page 1 with rows gets the header in front; page 1 with no rows returns an empty list;
     * a later page with no rows returns only the header; a later page with rows gets no header.
     */
    public final List getMyStatuses(int page, int pageSize) {
        List postList = new ArrayList();

        Cursor cursor = null;
        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            String sql = "select * from TNMyStatus order by seId desc limit "
                    + pageSize + " offset " + (page - 1) * pageSize;

            cursor = db.rawQuery(sql, null);
            int totalCount = countMyStatuses();
            String text;
            // The page-1 header carries the time saved under id 1, the table's row total and the
            // page number.
            if (cursor.getCount() > 0 && page == 1) {
                text = getLastUpdateTime(1);
                Post info = createStatusWithContent(text);
                info.setTotalCount(totalCount);
                info.setLevel(page);
                postList.add(info);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                    text = getLastUpdateTime(1);
                    Post info = createStatusWithContent(text);
                    info.setTotalCount(totalCount);
                    info.setLevel(page);
                    postList.add(info);
                }
            } else {
                // An empty first page returns an empty list with no header.
                return postList;
            }

            int k = 0;
            // Each row is mapped with the same totalCount and page and placed after any header. An
            // exception here still returns the rows mapped so far, because the list is returned
            // after the catch.
            for (int j = cursor.getCount(); k < j; k++) {
                cursor.moveToPosition(k);
                postList.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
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

        return postList;
    }

    /**
     * Same paging and header rules as getMyStatuses, using refresh-time id 4. A boardId of -1
     * reads every board; any other value adds a boardId filter. The totalCount on the header and
     * rows still counts all boards.
     */
    public final List getHallStatuses(int boardId, int page, int pageSize) {
        List postList = new ArrayList();
        Cursor cursor;
        SQLiteDatabase db;
        String sql;
        db = null;
        cursor = null;

        try {
            db = openDatabase();
            if (boardId != -1) {
                sql = "select * from TNHallStatusAndBoard where boardId = " + boardId + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize;
            } else {
                sql = "select * from TNHallStatusAndBoard order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize;
            }
            cursor = db.rawQuery(sql, null);

            int totalCount = countHallStatuses();
            String str;
            if (cursor.getCount() > 0 && page == 1) {
                str = getLastUpdateTime(4);
                Post post = createStatusWithContent(str);
                post.setTotalCount(totalCount);
                post.setLevel(page);
                postList.add(post);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                    str = getLastUpdateTime(4);
                    Post post = createStatusWithContent(str);
                    post.setTotalCount(totalCount);
                    post.setLevel(page);
                    postList.add(post);
                }
            } else {
                return postList;
            }

           int k = 0;
            for (int j = cursor.getCount(); k < j; k++) {
                cursor.moveToPosition(k);
                postList.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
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

        return postList;
    }

    /**
     * Upserts each post into TNHallStatusAndBoard, tagged with boardId; a null list counts as
     * success. No transaction wraps the loop, so if one row throws, the method returns false and
     * rows written before it stay. An existing seId is updated in place, including its boardId,
     * which moves it to the board passed now.
     */
    public final boolean saveHallStatuses(int boardId, List info) {
        if (info == null) {
            return true;
        }

        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            for (Iterator iterator = info.iterator(); iterator.hasNext(); ) {
                Post post = (Post) iterator.next();

                ContentValues values = toStatusValues(post);
                values.put("boardId", boardId);

                // recordExists, from CacheBase, picks insert or update by seId. seId goes into the
                // values only for the insert; the update matches it in the WHERE clause.
                if (!recordExists("TNHallStatusAndBoard", "seId", post.getPostId())) {
                    values.put("seId", post.getPostId());
                    // insertOrThrow raises on failure instead of returning -1, which ends the loop
                    // through the catch below.
                    db.insertOrThrow("TNHallStatusAndBoard", null, values);
                } else {
                    db.update("TNHallStatusAndBoard", values,
                            "seId=" + post.getPostId(), null);
                }
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Same upsert as saveHallStatuses, for TNMyStatus and without a board column.
     */
    public final boolean saveMyStatuses(List info) {
        if (info == null) {
            return true;
        }

        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();

            for (Iterator iterator = info.iterator(); iterator.hasNext(); ) {

                Post post = (Post) iterator.next();

                ContentValues values = toStatusValues(post);

                if (!recordExists("TNMyStatus", "seId", post.getPostId())) {
                    values.put("seId", post.getPostId());
                    db.insertOrThrow("TNMyStatus", null, values);
                } else {
                    db.update("TNMyStatus", values,
                            "seId=" + post.getPostId(), null);
                }
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Paged read of TNAtMeStatus, with the header rules of getMyStatuses and refresh-time id 2.
     */
    public final List getAtMeStatuses(int page, int pageSize) {
        List postList = new ArrayList();
        Cursor cursor = null;
        SQLiteDatabase db;

        db = null;

        try {
            db = openDatabase();
            String sql = "select * from TNAtMeStatus order by seId desc limit "
                    + pageSize + " offset " + (page - 1) * pageSize;

            cursor = db.rawQuery(sql, null);
            int totalCount = countAtMeStatuses();

            String str;
            if (cursor.getCount() > 0 && page == 1) {
                str = getLastUpdateTime(2);
                Post post = createStatusWithContent(str);
                post.setTotalCount(totalCount);
                post.setLevel(page);
                postList.add(post);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                     str = getLastUpdateTime(2);
                    Post post = createStatusWithContent(str);
                    post.setTotalCount(totalCount);
                    post.setLevel(page);
                    postList.add(post);
                }
            } else {
                return postList;
            }

           int k = 0;
            for (int j = cursor.getCount(); k < j; k++) {
                cursor.moveToPosition(k);
                postList.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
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

        return postList;
    }

    /**
     * Paged read of topicStatus 0 topics, filtered by boardId unless it is -1, with the usual
     * header rules and refresh-time id 5. On page 1 the pinned topics from queryTopTopics are
     * spliced in at index 1, between the header and the first paged row.
     */
    public final List getHallTopics(int boardId,int page, int pageSize) {
        List list = new ArrayList();

        Cursor cursor;
        SQLiteDatabase db;
        String sql;

        db = null;
        cursor = null;

        try {
            db = openDatabase();
            if (boardId != -1) {
                sql = "select * from TNHallTopicAndBoard where topicStatus=0 and boardId = " + boardId + " order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize;
            } else {
                sql = "select * from TNHallTopicAndBoard where topicStatus=0 order by seId desc limit " + pageSize + " offset " + (page - 1) * pageSize;
            }
            cursor = db.rawQuery(sql, null);
            int totalCount = countHallTopics();

            String text;
            if (cursor.getCount() > 0 && page == 1) {
                text = getLastUpdateTime(5);
                Post info = createStatusWithContent(text);
                info.setTotalCount(totalCount);
                info.setLevel(page);
                list.add(info);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                    text = getLastUpdateTime(5);
                    Post info = createStatusWithContent(text);
                    info.setTotalCount(totalCount);
                    info.setLevel(page);
                    list.add(info);
                }
            } else {
                return list;
            }

            int i = 0;
            for (int j = cursor.getCount(); i < j; i++) {
                cursor.moveToPosition(i);
                list.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
            }

            // Index 1 is in range here: page 1 only gets past the branches above when it has rows,
            // so the header sits at index 0. Pinned topics are not filtered by boardId.
            if (page == 1) {
                List topInfos = queryTopTopics(totalCount, page);
                if (topInfos != null && !topInfos.isEmpty()) {
                    list.addAll(1, topInfos);
                }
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
     * Deletes every TNMyStatus row and returns false only if opening or deleting throws. The
     * LastUpdateTime row for id 1 is left as it was.
     */
    public final boolean clearMyStatuses() {
        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            db.delete("TNMyStatus", null, null);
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
     * Upserts topics into TNHallTopicAndBoard by seId, with boardId. The post's voteCount goes
     * into topicStatus, which decides whether the row is paged normally or pinned.
     */
    public final boolean saveHallTopics(int boardId, List infos) {
        if (infos == null) {
            return true;
        }

        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            for (Iterator iterator = infos.iterator(); iterator.hasNext(); ) {
                Post info = (Post) iterator.next();

                ContentValues values = toStatusValues(info);
                values.put("boardId", boardId);

                if (!recordExists("TNHallTopicAndBoard", "seId", info.getPostId())) {
                    values.put("seId", info.getPostId());
                    db.insertOrThrow("TNHallTopicAndBoard", null, values);
                } else {
                    db.update("TNHallTopicAndBoard", values,
                            "seId=" + info.getPostId(), null);
                }
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return false;
    }

    /**
     * Upsert into TNAtMeStatus, with the same rules as saveMyStatuses.
     */
    public final boolean saveAtMeStatuses(List info) {
        if (info == null) {
            return true;
        }

        SQLiteDatabase db = null;

        try {
            db = openDatabase();
            for (Iterator iterator = info.iterator(); iterator.hasNext(); ) {

                Post post = (Post) iterator.next();

                ContentValues values = toStatusValues(post);

                if (!recordExists("TNAtMeStatus", "seId", post.getPostId())) {
                    values.put("seId", post.getPostId());
                    db.insertOrThrow("TNAtMeStatus", null, values);
                } else {
                    db.update("TNAtMeStatus", values,
                            "seId=" + post.getPostId(), null);
                }
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Paged read of TNFriendStatus, with the same header rules and refresh-time id 3.
     */
    public final List getFriendStatuses(int page, int pageSize) {
        List postList = new ArrayList();
        Cursor cursor;
        SQLiteDatabase db;
        db = null;
        cursor = null;

        try {
            db = openDatabase();
            String sql = "select * from TNFriendStatus order by seId desc limit "
                    + pageSize + " offset " + (page - 1) * pageSize;

            cursor = db.rawQuery(sql, null);
            int totalCount = countFriendStatuses();
            String str;
            if (cursor.getCount() > 0 && page == 1) {
                str = getLastUpdateTime(3);
                Post post = createStatusWithContent(str);
                post.setTotalCount(totalCount);
                post.setLevel(page);
                postList.add(post);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                 str = getLastUpdateTime(3);
                    Post post = createStatusWithContent(str);
                    post.setTotalCount(totalCount);
                    post.setLevel(page);
                    postList.add(post);
                }
            } else {
                return postList;
            }

            int k = 0;
            for (int j = cursor.getCount(); k < j; k++) {
                cursor.moveToPosition(k);
                postList.add(PostDetailMapper.toPostWithReply(cursor, totalCount,
                        page));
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

        return postList;
    }

    /**
     * Deletes every TNAtMeStatus row and returns false only on an exception.
     */
    public final boolean clearAtMeStatuses() {
        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            db.delete("TNAtMeStatus", null, null);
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
     * Upsert into TNFriendStatus, with the same rules as saveMyStatuses.
     */
    public final boolean saveFriendStatuses(List info) {
        if (info == null) {
            return true;
        }

        SQLiteDatabase db = null;

        try {
            db = openDatabase();
            for (Iterator iterator = info.iterator(); iterator.hasNext(); ) {
                Post post = (Post) iterator.next();

                ContentValues values = toStatusValues(post);

                if (!recordExists("TNFriendStatus", "seId", post.getPostId())) {
                    values.put("seId", post.getPostId());
                    db.insertOrThrow("TNFriendStatus", null, values);
                } else {
                    db.update("TNFriendStatus", values,
                            "seId=" + post.getPostId(), null);
                }
            }
            return true;
        } catch (Exception e) {
        } finally {
            if (db != null) {
                db.close();
            }
        }
        return false;
    }

    /**
     * Paged read of HallEvent with refresh-time id 7. The query has no ORDER BY, so rows come in
     * whatever order SQLite returns them. Rows go through toPostSummary rather than
     * toPostWithReply; the event tables have no reply columns.
     */
    public final List getHallEvents(int page, int pageSize) {
        List list = new ArrayList();

        Cursor cursor;
        SQLiteDatabase db;
        db = null;
        cursor = null;

        try {
            db = openDatabase();
            String sql = "select * from HallEvent limit " + pageSize
                    + " offset " + (page - 1) * pageSize;

            cursor = db.rawQuery(sql, null);
            int totalCount = countHallEvents();

            String text;
            if (cursor.getCount() > 0 && page == 1) {
                text = getLastUpdateTime(7);
                Post info = createStatusWithContent(text);
                info.setTotalCount(totalCount);
                info.setLevel(page);
                list.add(info);
            } else if (cursor.getCount() > 0 || page != 1) {
                if (cursor.getCount() <= 0) {
                    text = getLastUpdateTime(7);
                    Post info = createStatusWithContent(text);
                    info.setTotalCount(totalCount);
                    info.setLevel(page);
                    list.add(info);
                }
            } else {
                return list;
            }

            int i = 0;
            for (int j = cursor.getCount(); i < j; i++) {
                cursor.moveToPosition(i);
                list.add(PostDetailMapper.toPostSummary(cursor, totalCount,
                        page));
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
     * Deletes every TNFriendStatus row and returns false only on an exception.
     */
    public final boolean clearFriendStatuses() {
        SQLiteDatabase db;
        db = null;

        try {
            db = openDatabase();
            db.delete("TNFriendStatus", null, null);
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
	 * Inserts each event whose five key columns are not present yet and leaves matching rows
	 * unchanged. A null list returns true; an exception returns false, and earlier inserts are
	 * kept.
	 */
	public final boolean saveHallEvents(List infos) {
		if (infos == null) {
			return true;
		}

		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			for (Iterator iterator = infos.iterator(); iterator.hasNext();) {
				Post info = (Post) iterator.next();

				ContentValues values = toEventValues(info);

				// hasRecord opens a second handle for each post and returns false on its own
				// errors, in which case the insert still runs.
				if (!hasRecord("HallEvent", info)) {
					db.insertOrThrow("HallEvent", null, values);
				}
			}
			return true;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return false;
	}

	/**
	 * Paged read of FriendEvent with refresh-time id 6. The branches are written differently from
	 * the other readers but give the same result: a header for page 1 with rows, an empty list for
	 * an empty page 1, and the header alone for an empty later page.
	 */
	public final List getFriendEvents(int page, int pageSize) {
		List list = new ArrayList();

		Cursor cursor = null;
		SQLiteDatabase db;

		db = null;

		try {
			db = openDatabase();
			String sql = "select * from FriendEvent limit " + pageSize
					+ " offset " + (page - 1) * pageSize;

			cursor = db.rawQuery(sql, null);
			int totalCount = countFriendEvents();

			String text;
			if (cursor.getCount() > 0 && page == 1) {
				text = getLastUpdateTime(6);
				Post info = createStatusWithContent(text);
				info.setTotalCount(totalCount);
				info.setLevel(page);
				list.add(info);
			} else if (!(cursor.getCount() > 0) && page == 1) {
                return list;
			} else {
				if (cursor.getCount() <= 0) {
					text = getLastUpdateTime(6);
					Post info = createStatusWithContent(text);
					info.setTotalCount(totalCount);
					info.setLevel(page);
					list.add(info);
				}
			}
			// Rows follow any header; an exception partway through keeps the rows mapped so far.
			for (int i = 0, j = cursor.getCount(); i < j; i++) {
				cursor.moveToPosition(i);
				list.add(PostDetailMapper.toPostSummary(cursor, totalCount, page));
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
	 * Deletes every TNHallStatusAndBoard row across all boards.
	 */
	public final boolean clearHallStatuses() {
		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			db.delete("TNHallStatusAndBoard", null, null);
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
	 * Like saveHallEvents, except that an event already present is overwritten with the new
	 * values, matched by the same five key arguments hasRecord used.
	 */
	public final boolean saveFriendEvents(List infos) {
		if (infos == null) {
			return true;
		}

		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			for (Iterator iterator = infos.iterator(); iterator.hasNext();) {
				Post info = (Post) iterator.next();

				ContentValues values = toEventValues(info);

				if (!hasRecord("FriendEvent", info)) {
					db.insertOrThrow("FriendEvent", null, values);
				} else {
                    // The WHERE placeholders follow toEventKeyArgs order, so the key columns are
                    // rewritten with the values they already hold.
                    db.update("FriendEvent", values, "content=? and fromUserId=? and targetJumpId=?"
                            + " and pubTime=? and communicationType=?", toEventKeyArgs(info));
				}
			}
			return true;
		} catch (Exception e) {
		} finally {
			if (db != null) {
				db.close();
			}
		}
		return false;
	}

	/**
	 * Deletes every TNHallTopicAndBoard row, pinned topics included.
	 */
	public final boolean clearHallTopics() {
		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			db.delete("TNHallTopicAndBoard", null, null);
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
	 * Deletes every HallEvent row and returns false only on an exception.
	 */
	public final boolean clearHallEvents() {
		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			db.delete("HallEvent", null, null);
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
	 * Removes the cached friend events.
	 */
	public final boolean clearHallEventRecords() {
		SQLiteDatabase db = null;

		try {
			db = openDatabase();
			db.delete("FriendEvent", null, null);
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
	 * The time a list was last refreshed from the server, "" when it never was.
	 */
	public final String getLastUpdateTime(int timeId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = openDatabase();
			// timeId is passed as a bound argument. The readers use 1 for my statuses, 2 at-me, 3
			// friend, 4 hall statuses, 5 hall topics, 6 friend events and 7 hall events.
			cursor = db.rawQuery("select time from LastUpdateTime where timeId=?",
					new String[] { String.valueOf(timeId) });
			// A missing row gives an empty string, and the catch below also gives an empty string,
			// so callers cannot tell the two apart.
			return cursor.moveToFirst() ? cursor.getString(0) : "";
		} catch (Exception e) {
			return "";
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * Stores the refresh time for one list id. replaceOrThrow removes any row with the same timeId
	 * primary key before inserting, so repeated saves keep one row per id. Any exception returns
	 * false.
	 */
	public final boolean saveUpdateTime(int timeId, String time) {
		SQLiteDatabase db = null;
		try {
			db = openDatabase();
			ContentValues values = new ContentValues();
			values.put("timeId", timeId);
			values.put("time", time);
			db.replaceOrThrow("LastUpdateTime", null, values);
			return true;
		} catch (Exception e) {
			return false;
		} finally {
			if (db != null) {
				db.close();
			}
		}
	}
}
