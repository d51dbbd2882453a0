/*
 * Loads one page of bundle rows on a background thread and passes the merged list to
 * MCLibUserBundleActivity.postItems. Page 1 replaces the list with the query result. Later pages
 * keep activity.items minus its last entry and append the new rows.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class BundleListLoadThread extends Thread {

    private final int pageSize;

    private final int pageIndex;

    final MCLibUserBundleActivity activity;


    BundleListLoadThread(MCLibUserBundleActivity userBundleActivity, int i) {
        this.activity = userBundleActivity;
        this.pageIndex = i;
        this.pageSize = 10;
    }

    @Override
    public final void run() {
        List list = new ArrayList();
        // Before the page-1 query, message 4 and a message 5 with an empty list are sent, and
        // activity.items is cleared. A page-1 query that returns nothing therefore posts an empty
        // list.
        if (this.pageIndex == 1) {
            this.activity.handler.sendEmptyMessage(4);
            Message addMessage = this.activity.handler.obtainMessage(5, list);
            this.activity.handler.sendMessage(addMessage);
            if (this.activity.items != null) {
                this.activity.items.clear();
            }
        }

        List items = this.activity.queryItems(this.activity.listType, this.pageIndex, this.pageSize);
        if ((items != null) && (items.size() > 0) && (this.pageIndex == 1)) {
            this.activity.handler.sendEmptyMessage(3);
            list = items;
        } else if ((items != null) && (items.size() > 0)) {
            if (this.activity.items != null) {
                list.addAll(this.activity.items);
            }
            if (list.size() > 0) {
                list.remove(list.size() - 1);
            }
            list.addAll(items);
        } else if ((this.activity.items != null) && (this.activity.items.size() > 0)) {
            list.addAll(this.activity.items);
            list.remove(list.size() - 1);
        }

        MCLibUserBundleActivity.postItems(this.activity, list);
    }
}
