/*
 * Loads the next page of the home list on a background thread and posts the merged result through
 * dispatchListResult. List types 2 and 3 fetch with loadUserList and merge into dataList. Types 4
 * and 5 fetch with loadPostList and merge into itemList. Any other type loads and posts nothing.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.ArrayList;
import java.util.List;

final class HomeListLoadThread extends Thread {

    private final int pageSize;

    private final int pageIndex;

    final MCLibUserHomeActivity activity;


    HomeListLoadThread(MCLibUserHomeActivity userHomeActivity, int pageIndex) {
        this.activity = userHomeActivity;
        this.pageIndex = pageIndex;
        this.pageSize = 10;
    }


    @Override
    public final void run() {
        List list = null;
        if ((this.activity.listType == 3) || (this.activity.listType == 2)) {
            list = new ArrayList();
            List subItems = MCLibUserHomeActivity.loadUserList(this.activity, this.pageIndex, this.pageSize);

            // With new rows, the held list is copied, its last entry removed and the page
            // appended: 11 held entries plus 10 new post 20. Without new rows, 11 held entries
            // post 10. The first branch expects dataList to hold at least one entry.
            if ((subItems != null) && (subItems.size() > 0)) {
                list.addAll(this.activity.dataList);
                list.remove(list.size() - 1);
                list.addAll(subItems);
            } else if (this.activity.dataList.size() > 0) {
                list.addAll(this.activity.dataList);
                list.remove(list.size() - 1);
            }
            MCLibUserHomeActivity.dispatchListResult(this.activity, list);
        } else if ((this.activity.listType == 5) || (this.activity.listType == 4)) {
            list = new ArrayList();
            List subItems = MCLibUserHomeActivity.loadPostList(this.activity, this.pageIndex, this.pageSize);

            // Same merge as above, applied to itemList.
            if ((subItems != null) && (subItems.size() > 0)) {
                list.addAll(this.activity.itemList);
                list.remove(list.size() - 1);
                list.addAll(subItems);
            } else if (this.activity.itemList.size() > 0) {
                list.addAll(this.activity.itemList);
                list.remove(list.size() - 1);
            }
            MCLibUserHomeActivity.dispatchListResult(this.activity, list);
        }
    }
}
