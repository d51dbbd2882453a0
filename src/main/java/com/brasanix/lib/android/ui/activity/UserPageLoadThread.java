/*
 * Builds page content for the bundle activity off the UI thread, posts it with
 * MCLibUserBundleActivity.postItems, then sends message 3. For list types 100, 101 and 103 it
 * first tries the matching static ItemCollector list (tertiary, primary, secondary) and wraps it
 * with placeholder users. Otherwise, and for every other type, it queries a page of 10 through
 * queryItems. An empty or null result calls scheduleRefresh instead of posting.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.ui.activity.collect.ItemCollector;

import java.util.ArrayList;
import java.util.List;

final class UserPageLoadThread extends Thread {

    private final int pageIndex;

    final BundleRefreshListener outer;


    UserPageLoadThread(BundleRefreshListener bundleListener, int pageIndex) {
        this.outer = bundleListener;
        this.pageIndex = pageIndex;
    }


    @Override
    public final void run() {
        try {
            // Message 4 goes out before any loading; UserBundleHandler maps it to
            // notifyDataChanged.
            this.outer.activity.handler.sendEmptyMessage(4);

            List<UserProfile> usersList = new ArrayList();
            if (outer.activity.listType == 100) {
                if ((ItemCollector.tertiaryItems != null) && (!ItemCollector.tertiaryItems.isEmpty())) {
                    usersList.addAll(ItemCollector.tertiaryItems);
                    // The total comes from the first cached user and is read before a placeholder
                    // is inserted at index 0, so it belongs to a real entry. Example: 12 cached
                    // users give 14 entries, with a placeholder at each end. Five cached users
                    // give 6, with one placeholder at the front.
                    int total = usersList.get(0).getTotalCount();
                    if (usersList.size() > 10) {
                        usersList.add(MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textTwo));
                    }

                    usersList.add(0, MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textTwo));
                } else {
                    usersList = this.outer.activity.queryItems(this.outer.activity.listType, this.pageIndex, 10);
                }
            } else if (outer.activity.listType == 101) {
                if ((ItemCollector.primaryItems != null) && (!ItemCollector.primaryItems.isEmpty())) {
                    usersList.addAll(ItemCollector.primaryItems);
                    int total = usersList.get(0).getTotalCount();
                    if (usersList.size() > 10) {
                        usersList.add(MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textOne));
                    }

                    usersList.add(0, MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textOne));
                } else {
                    usersList = this.outer.activity.queryItems(this.outer.activity.listType, this.pageIndex, 10);
                }
            } else if (outer.activity.listType == 103) {
                if ((ItemCollector.secondaryItems != null) && (!ItemCollector.secondaryItems.isEmpty())) {
                    usersList.addAll(ItemCollector.secondaryItems);
                    int total = usersList.get(0).getTotalCount();
                    if (usersList.size() > 10) {
                        usersList.add(MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textThree));
                    }

                    usersList.add(0, MCLibUserBundleActivity.createPlaceholderUser(total, this.pageIndex, ItemCollector.textThree));
                } else {
                    usersList = this.outer.activity.queryItems(this.outer.activity.listType, this.pageIndex, 10);
                }
            } else {
                usersList = this.outer.activity.queryItems(this.outer.activity.listType, this.pageIndex, 10);
            }

            // Message 3, which UserBundleHandler maps to refresh2, follows only a non-empty post.
            // An empty list or a null queryItems result goes to scheduleRefresh.
            if ((usersList != null) && (usersList.size() > 0)) {
                MCLibUserBundleActivity.postItems(this.outer.activity, usersList);
                this.outer.activity.handler.sendEmptyMessage(3);
            } else {
                this.outer.activity.scheduleRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
