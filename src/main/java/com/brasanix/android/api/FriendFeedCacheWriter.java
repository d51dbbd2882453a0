/*
 * Background thread that stores one fetched page of friend-feed posts in StatusDatabase and stamps
 * the refresh time; fetchFriendFeed starts it only after a successful request.
 */
package com.brasanix.android.api;

import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.android.cache.StatusDatabase;

import java.util.List;

final class FriendFeedCacheWriter extends Thread {
  FriendFeedCacheWriter(SocialActionApiImpl api, int page, int userId, List statuses) {
    this.owner = api;
    this.page = page;
    this.userId = userId;
    this.items = statuses;
  }

  @Override
  public final void run() {
    // A first page replaces the cached records, and later pages are appended after them.
    if (this.page == 1) {
      StatusDatabase.getInstance(this.owner.context).clearHallEventRecords();
    }
    StatusDatabase.getInstance(this.owner.context).saveFriendEvents(this.items);
    // Records the refresh for cache type 6, read back via getLastUpdateTime(6)
    StatusDatabase.getInstance(this.owner.context).saveUpdateTime(6, DateFormatter.formatNow());
  }

  final SocialActionApiImpl owner;
  private final int page;
  private final int userId;
  private final List items;
}
