/*
 * Client for the social-action HTTP service. Each method posts form parameters through HttpUtil
 * and turns the reply into Posts or a result string with TopicParser. A "connection_fail" reply is
 * treated as an empty JSON object. The paged feed methods serve a first page from StatusDatabase
 * when it has rows. Otherwise they fetch from the network and hand a copy of the list to a writer
 * thread that refreshes the cache. Every paged method may append an extra Post to the returned
 * list: a hidden marker when the server reports more entries, or an entry built from the cache's
 * last update time.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.parser.BaseParser;
import com.brasanix.android.api.parser.TopicParser;
import com.brasanix.android.cache.CommunicationQueueStore;
import com.brasanix.android.cache.HallBoardDb;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.cache.StatusDatabase;
import com.brasanix.android.cache.UserShareStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.Post;
import com.brasanix.android.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class SocialActionApiImpl implements MessageApi {
  /**
   * Package-private so the cache writer threads can reach it through their owner field when they
   * open StatusDatabase.
   */
  Context context;

  public SocialActionApiImpl(Context context) {
    this.context = context;
  }

  /**
   * Uploads the file at filePath with HttpUtil.upload, and TopicParser turns the reply into a
   * Post. Every identifying value travels in the query string rather than as a form field,
   * including the app key from MagicActionStore and ActivityRegistry.random.
   */
  @Override
  public final Post uploadPhoto(int userId, String filePath) {
    Context ctx = this.context;
    String appKey = MagicActionStore.getInstance(ctx).getBpAppKey();
    String response = HttpUtil.upload("http://img.social.example/sdk/action/upload.do?userId=" + userId + "&random=" + ActivityRegistry.random + "&packageName=" + ctx.getPackageName() + "&appKey=" + appKey + "&gzip=false", filePath, ctx);
    return TopicParser.parseUploadResult(response);
  }

  /**
   * Posts message, optionally tied to a board, and returns the result message parsed from the
   * reply; uploadImage is sent as photoId and link as photoPath.
   */
  @Override
  public final String speak(int boardId, int userId, String message, int uploadImage, String link) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("content", message);
    parameters.put("photoId", new StringBuilder(String.valueOf(uploadImage)).toString());
    // A null link is sent as an empty photoPath rather than left out.
    parameters.put("photoPath", link == null ? "" : link);
    // A boardId of -1 means no board, so the key is left out of the request.
    if (boardId != -1) {
      parameters.put("boardId", new StringBuilder(String.valueOf(boardId)).toString());
    }
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/speak.do", parameters, ctx);
    // HttpUtil signals a failed connection with this literal string. Swapping in an empty JSON
    // object means the parser receives JSON instead of the bare failure text.
    if (response.equals("connection_fail")) response = "{}";
    return TopicParser.parseResultMessage(response);
  }

  /**
   * Sends message to the user uploadId, which is sent as targetId, and returns the parsed result
   * message. Unlike sendMessage, nothing is cached locally.
   */
  @Override
  public final String speakTo(int userId, String message, int uploadId) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("content", message);
    parameters.put("targetId", new StringBuilder(String.valueOf(uploadId)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/speakTo.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    return TopicParser.parseResultMessage(response);
  }

  /**
   * Sends a message to uploadId (sent as targetId), optionally linked to an action id. When the
   * server reports success, it also stores a local Post copy through ActionApiImpl.cachePost.
   */
  @Override
  public final String sendMessage(int userId, String message, int uploadId, int uploadImage) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("content", message);
    parameters.put("targetId", new StringBuilder(String.valueOf(uploadId)).toString());
    // actionId is sent only for positive uploadImage values; zero or a negative value means no
    // linked action.
    if (uploadImage > 0) {
      parameters.put("actionId", new StringBuilder(String.valueOf(uploadImage)).toString());
    }
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/sendMsg.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    String message2 = TopicParser.parseResultMessage(response);
    // Only the literal result "rs_succ" triggers local caching. Any other message, or null, is
    // returned unchanged without touching the cache.
    if ((message2 != null) && (message2.equals("rs_succ"))) {
      // The new post's id comes from the same raw response, parsed a second time by BaseParser.
      long postId = BaseParser.parseId(response);
      UserProfile acct = UserShareStore.getInstance(this.context).getCurrentUser();
      String username = acct.getNickName();
      // A null, empty or whitespace-only nickname falls back to the account's user name.
      if ((username == null) || (username.trim().equals(""))) {
        username = acct.getUserName();
      }
      String icon = acct.getIcon();
      Post status = new Post();
      status.setPostId(postId);
      status.setTitle(message);
      // Post fields are reused to carry message data: likeCount holds the sender id, viewCount the
      // recipient id and location the sender's icon.
      status.setLikeCount(userId);
      status.setAuthor(username);
      status.setViewCount(uploadId);
      status.setLocation(icon);
      new ActionApiImpl(this.context).cachePost(userId, uploadId, status);
    }
    return message2;
  }

  /**
   * Replies to postId within the thread rooted at rootId, with an optional photo id and path, and
   * returns the parsed result message.
   */
  @Override
  public final String replyTo(int userId, String message, long postId, long rootId, int uploadId, String link) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("content", message);
    parameters.put("targetId", new StringBuilder(String.valueOf(postId)).toString());
    parameters.put("rootId", new StringBuilder(String.valueOf(rootId)).toString());
    parameters.put("photoId", new StringBuilder(String.valueOf(uploadId)).toString());
    parameters.put("photoPath", link == null ? "" : link);
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/replyTo.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    return TopicParser.parseResultMessage(response);
  }

  /**
   * Returns the boards stored in HallBoardDb, or null if reading them throws, so callers must
   * handle null as well as an empty list.
   */
  @Override
  public final List loadCachedBoards() {
    new ArrayList();
    try {
      return HallBoardDb.getInstance(this.context).getBoards();
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * Fetches the board list from the server and, when the connection succeeds, makes it the new
   * HallBoardDb contents; the parsed list is returned either way.
   */
  @Override
  public final List fetchBoardList(int userId) {
    new ArrayList();
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/boardList.do", parameters, ctx);
    boolean connectionFailed = response.equals("connection_fail");
    if (connectionFailed) response = "{}";
    List items = TopicParser.parseCategories(response);
    // After a failed connection the list was parsed from "{}", so skipping this step keeps the old
    // cached boards instead of wiping them. Clearing before saving makes the cache hold exactly
    // the new list.
    if (!connectionFailed) {
      HallBoardDb.getInstance(this.context).clearBoards();
      HallBoardDb.getInstance(this.context).saveBoards(items);
    }
    return items;
  }

  /**
   * Fetches one page of a user's feed straight from the server, with no cache; pageId is sent as
   * targetId, uploadId as page and uploadImage as pageSize.
   */
  @Override
  public final List fetchHisFeed(int userId, int pageId, int uploadId, int uploadImage) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("targetId", new StringBuilder(String.valueOf(pageId)).toString());
    parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
    parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryHisFeed.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    List items = TopicParser.parseMessages(response, uploadId);
    if ((items != null) && (items.size() > 0)) {
      // Every item carries the server's total count, so reading it from the first item is enough.
      // Example: page 2 of size 20 returns 15 items with totalCount 50. Since 50 > 15 + 20 = 35
      // and 50 > 20, a marker is added. The second test blocks a marker when everything fits in
      // one page.
      int totalCount = ((Post) items.get(0)).getTotalCount();
      // More entries exist on the server: append a "load more" marker post
      if ((totalCount > items.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        items.add(hideMorePost);
      }
    }
    return items;
  }

  /**
   * Public talk for a board given by pageId, where -1 means no board filter. A first-page request
   * is served from the cached hall statuses when any exist. Otherwise, and for every later page,
   * the server is queried and the result is handed to an IndexedUpdateThread.
   */
  @Override
  public final List fetchPublicTalk(int userId, int pageId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getHallStatuses(pageId, uploadId, uploadImage);
    }
    // A cache hit on the first page skips the network entirely. Cached data is returned until the
    // caller passes isFirstPage as false or the cache comes back empty.
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      if (pageId != -1) {
        parameters.put("boardId", new StringBuilder(String.valueOf(pageId)).toString());
      }
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryPublicTalk.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseReplies(response, uploadId);
      // The writer thread gets its own copy. The marker appended below to statuses therefore never
      // reaches the cache, and the thread never iterates a list this method is still changing.
      List items = new ArrayList();
      items.addAll(statuses);
      IndexedUpdateThread writer = new IndexedUpdateThread(this, uploadId, userId, pageId, items);
      // Data parsed from the "{}" fallback is not written, so a failed request never clears or
      // overwrites the cache.
      if (!connectionFailed) writer.start();
      // From here on, isFirstPage means the data came from the cache. It stays true only on a
      // cache hit, and both the marker's read flag and the else branch below depend on it.
      isFirstPage = false;
    }
    // Null or empty results are returned as they are, without any extra entry.
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post cards = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(4));
        cards.setTotalCount(totalCount);
        cards.setLevel(uploadId);
        statuses.add(cards);
      }
    }
    return statuses;
  }

  /**
   * Uses the same cache-first paging as fetchPublicTalk over the user's own statuses, with pageId
   * sent as targetId. Fetched pages are cached, and the update-time entry is added, only when
   * isManual is true.
   */
  @Override
  public final List fetchMyTalk(int userId, int pageId, int uploadId, int uploadImage, boolean isFirstPage, boolean isManual) {
    List list = null;
    if (isFirstPage) {
      list = StatusDatabase.getInstance(this.context).getMyStatuses(uploadId, uploadImage);
    }
    if (((list == null) || (list.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("targetId", new StringBuilder(String.valueOf(pageId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryMy.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      list = TopicParser.parseReplies(response, uploadId);
      // Without isManual the fetched page is returned but never written, so the cached list and
      // its type 1 update time stay as they were.
      if (isManual) {
        List statuses = new ArrayList();
        statuses.addAll(list);
        MyFeedCacheWriter writer = new MyFeedCacheWriter(this, uploadId, userId, statuses);
        if (!connectionFailed) writer.start();
      }
      isFirstPage = false;
    }
    if ((list != null) && (list.size() > 0)) {
      int totalCount = ((Post) list.get(0)).getTotalCount();
      if ((totalCount > list.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        list.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1) && (isManual)) {
        Post cards = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(1));
        cards.setTotalCount(totalCount);
        cards.setLevel(uploadId);
        list.add(cards);
      }
    }
    return list;
  }

  /**
   * Uses cache-first paging over hall events like fetchPublicTalk, but without a board filter.
   * Items are parsed with parseMessages and cached by a ListUpdateThread, and the update-time
   * entry uses cache type 7.
   */
  @Override
  public final List fetchPublicFeed(int userId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getHallEvents(uploadId, uploadImage);
    }
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryPublicFeed.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseMessages(response, uploadId);
      List items = new ArrayList();
      items.addAll(statuses);
      ListUpdateThread writer = new ListUpdateThread(this, uploadId, userId, items);
      if (!connectionFailed) writer.start();
      isFirstPage = false;
    }
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post cards = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(7));
        cards.setTotalCount(totalCount);
        cards.setLevel(uploadId);
        statuses.add(cards);
      }
    }
    return statuses;
  }

  /**
   * Fetches one page of replies to the post pageId, sent as targetId, straight from the server. A
   * hidden marker is appended under the same rule as in fetchHisFeed.
   */
  @Override
  public final List fetchReplies(int userId, long pageId, int uploadId, int uploadImage) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("targetId", new StringBuilder(String.valueOf(pageId)).toString());
    parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
    parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/reply.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    List items = TopicParser.parseReplies(response, uploadId);
    if ((items != null) && (items.size() > 0)) {
      int totalCount = ((Post) items.get(0)).getTotalCount();
      if ((totalCount > items.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        items.add(hideMorePost);
      }
    }
    return items;
  }

  /**
   * Fetches comments on the object articleId. pageId is sent as the type, categoryId as the page
   * number and contentSize as the page size, so the marker test uses categoryId and contentSize.
   */
  @Override
  public final List fetchComments(int userId, String articleId, String pageId, int categoryId, int contentSize) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("objectId", articleId);
    parameters.put("type", pageId);
    parameters.put("page", new StringBuilder(String.valueOf(categoryId)).toString());
    parameters.put("pageSize", new StringBuilder(String.valueOf(contentSize)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryComment.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    List items = TopicParser.parseReplies(response, categoryId);
    if ((items != null) && (items.size() > 0)) {
      int totalCount = ((Post) items.get(0)).getTotalCount();
      if ((totalCount > items.size() + (categoryId - 1) * contentSize) && (totalCount > contentSize)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(categoryId);
        items.add(hideMorePost);
      }
    }
    return items;
  }

  /**
   * Queues post for userId in CommunicationQueueStore and returns the store's boolean result; no
   * request is made here.
   */
  @Override
  public final boolean cacheItem(int userId, Post post) {
    return CommunicationQueueStore.getInstance(this.context).enqueue(userId, post);
  }

  /**
   * Sends the new mood text and returns the parsed result message.
   */
  @Override
  public final String modifyMood(int userId, String mood) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    parameters.put("mood", mood);
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/modifyMood.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    return TopicParser.parseResultMessage(response);
  }

  /**
   * Uses cache-first paging over hall topics for a board (pageId, -1 for all), like
   * fetchPublicTalk. Fetched pages go to a RangeUpdateThread, and the update-time entry uses cache
   * type 5.
   */
  @Override
  public final List fetchTopics(int userId, int pageId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getHallTopics(pageId, uploadId, uploadImage);
    }
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      if (pageId != -1) {
        parameters.put("boardId", new StringBuilder(String.valueOf(pageId)).toString());
      }
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryTopic.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseReplies(response, uploadId);
      List items = new ArrayList();
      items.addAll(statuses);
      RangeUpdateThread writer = new RangeUpdateThread(this, uploadId, userId, pageId, items);
      if (!connectionFailed) writer.start();
      isFirstPage = false;
    }
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post hotBoard = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(5));
        hotBoard.setTotalCount(totalCount);
        hotBoard.setLevel(uploadId);
        statuses.add(hotBoard);
      }
    }
    return statuses;
  }

  /**
   * Uses cache-first paging over friend events. Fetched pages are parsed with parseMessages and go
   * to FriendFeedCacheWriter, which stamps cache type 6, the type read back here for the
   * update-time entry.
   */
  @Override
  public final List fetchFriendFeed(int userId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getFriendEvents(uploadId, uploadImage);
    }
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryFriendFeed.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseMessages(response, uploadId);
      List items = new ArrayList();
      items.addAll(statuses);
      FriendFeedCacheWriter writer = new FriendFeedCacheWriter(this, uploadId, userId, items);
      if (!connectionFailed) writer.start();
      isFirstPage = false;
    }
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post hallEvent = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(6));
        hallEvent.setTotalCount(totalCount);
        hallEvent.setLevel(uploadId);
        statuses.add(hallEvent);
      }
    }
    return statuses;
  }

  /**
   * Deletes the messages listed in messageIds and returns the parsed result message.
   */
  @Override
  public final String deleteMessages(int userId, String messageIds) {
    Context ctx = this.context;
    HashMap parameters = new HashMap();
    parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
    // String.valueOf returns a non-null string unchanged and turns null into the text "null".
    parameters.put("ids", new StringBuilder(String.valueOf(messageIds)).toString());
    String response = HttpUtil.post("http://sdk.social.example/sdk/action/deleteMsg.do", parameters, ctx);
    if (response.equals("connection_fail")) response = "{}";
    return TopicParser.parseResultMessage(response);
  }

  /**
   * Uses cache-first paging over replies addressed to the user. Fetched pages go to
   * ReplyCacheWriter, which stamps cache type 2, the type this method reads for its update-time
   * entry.
   */
  @Override
  public final List fetchReplyList(int userId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getAtMeStatuses(uploadId, uploadImage);
    }
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/queryReply.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseReplies(response, uploadId);
      List items = new ArrayList();
      items.addAll(statuses);
      ReplyCacheWriter writer = new ReplyCacheWriter(this, uploadId, userId, items);
      if (!connectionFailed) writer.start();
      isFirstPage = false;
    }
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post reply = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(2));
        reply.setTotalCount(totalCount);
        reply.setLevel(uploadId);
        statuses.add(reply);
      }
    }
    return statuses;
  }

  /**
   * Uses cache-first paging over the friend statuses table, fetched from qs.do. Fetched pages go
   * to SuggestCacheWriter, which stamps cache type 3 to match the getLastUpdateTime(3) read here.
   */
  @Override
  public final List fetchQsFeed(int userId, int uploadId, int uploadImage, boolean isFirstPage) {
    List statuses = null;
    if (isFirstPage) {
      statuses = StatusDatabase.getInstance(this.context).getFriendStatuses(uploadId, uploadImage);
    }
    if (((statuses == null) || (statuses.isEmpty())) || (!isFirstPage)) {
      Context ctx = this.context;
      HashMap parameters = new HashMap();
      parameters.put("userId", new StringBuilder(String.valueOf(userId)).toString());
      parameters.put("page", new StringBuilder(String.valueOf(uploadId)).toString());
      parameters.put("pageSize", new StringBuilder(String.valueOf(uploadImage)).toString());
      String response = HttpUtil.post("http://sdk.social.example/sdk/action/qs.do", parameters, ctx);
      boolean connectionFailed = response.equals("connection_fail");
      if (connectionFailed) response = "{}";
      statuses = TopicParser.parseReplies(response, uploadId);
      List items = new ArrayList();
      items.addAll(statuses);
      SuggestCacheWriter writer = new SuggestCacheWriter(this, uploadId, userId, items);
      if (!connectionFailed) writer.start();
      isFirstPage = false;
    }
    if ((statuses != null) && (statuses.size() > 0)) {
      int totalCount = ((Post) statuses.get(0)).getTotalCount();
      if ((totalCount > statuses.size() + (uploadId - 1) * uploadImage) && (totalCount > uploadImage)) {
        Post hideMorePost = new Post();
        hideMorePost.setHidden(true);
        hideMorePost.setLevel(uploadId);
        hideMorePost.setRead(isFirstPage);
        statuses.add(hideMorePost);
      } else if ((isFirstPage) && (uploadId > 1)) {
        Post suggest = StatusDatabase.createStatusWithContent(StatusDatabase.getInstance(this.context).getLastUpdateTime(3));
        suggest.setTotalCount(totalCount);
        suggest.setLevel(uploadId);
        statuses.add(suggest);
      }
    }
    return statuses;
  }
}
