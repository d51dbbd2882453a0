/*
 * Background thread that stores one fetched page of replies addressed to the user in
 * StatusDatabase and stamps the refresh time; fetchReplyList starts it only after a successful
 * request.
 */
package com.brasanix.android.api;

import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.android.cache.StatusDatabase;

import java.util.List;

final class ReplyCacheWriter extends Thread {
  ReplyCacheWriter(SocialActionApiImpl api, int page, int userId, List statuses) {
    this.owner = api;
    this.page = page;
    this.userId = userId;
    this.items = statuses;
  }

  @Override
  public final void run() {
    // A first page replaces the cached replies, and later pages are appended after them.
    if (this.page == 1) {
      StatusDatabase.getInstance(this.owner.context).clearAtMeStatuses();
    }
    StatusDatabase.getInstance(this.owner.context).saveAtMeStatuses(this.items);
    // Records the refresh for cache type 2, read back via getLastUpdateTime(2)
    StatusDatabase.getInstance(this.owner.context).saveUpdateTime(2, DateFormatter.formatNow());
  }

  final SocialActionApiImpl owner;
  private final int page;
  private final int userId;
  private final List items;
}
