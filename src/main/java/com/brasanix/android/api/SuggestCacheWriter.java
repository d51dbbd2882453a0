/*
 * Background thread that stores one fetched page of friend statuses in StatusDatabase and stamps
 * the refresh time; fetchQsFeed starts it only after a successful request.
 */
package com.brasanix.android.api;

import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.android.cache.StatusDatabase;

import java.util.List;

final class SuggestCacheWriter extends Thread {
  SuggestCacheWriter(SocialActionApiImpl api, int page, int userId, List statuses) {
    this.owner = api;
    this.page = page;
    this.userId = userId;
    this.items = statuses;
  }

  @Override
  public final void run() {
    // A first page replaces the cached statuses, and later pages are appended after them.
    if (this.page == 1) {
      StatusDatabase.getInstance(this.owner.context).clearFriendStatuses();
    }
    StatusDatabase.getInstance(this.owner.context).saveFriendStatuses(this.items);
    // Records the refresh for cache type 3, read back via getLastUpdateTime(3)
    StatusDatabase.getInstance(this.owner.context).saveUpdateTime(3, DateFormatter.formatNow());
  }

  final SocialActionApiImpl owner;
  private final int page;
  private final int userId;
  private final List items;
}
