/*
 * Background thread that loads one page of items for the home activity and hands the result back.
 * List type 2 or 3 loads users and type 4 or 5 loads posts; other types do nothing. After loading,
 * it sends message 3 and then dispatches the list, and a null or empty page triggers
 * scheduleRefresh. Exceptions are printed and swallowed, so nothing is dispatched for a failed
 * page.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.List;

final class ListLoadThread extends Thread {
    private final int pageSize;
    private final int page;

    ListLoadThread(HomeLoadListener owner, int _page) {
        this.owner = owner;
        page = _page;
        // Every page request asks for 10 items; page is the page number the caller chose.
        pageSize = 10;
    }

    public final void run() {
        try {
            if (owner.activity.listType == 3 || owner.activity.listType == 2) {
                final List list = MCLibUserHomeActivity.loadUserList(owner.activity, page, pageSize);
                owner.activity.uiHandler.sendEmptyMessage(3);
                MCLibUserHomeActivity.dispatchListResult(owner.activity, list);
                if (list == null || list.isEmpty()) {
                    owner.activity.scheduleRefresh();
                }
            } else if (owner.activity.listType == 5 || owner.activity.listType == 4) {
                List list = MCLibUserHomeActivity.loadPostList(owner.activity, page, pageSize);
                owner.activity.uiHandler.sendEmptyMessage(3);
                MCLibUserHomeActivity.dispatchListResult(owner.activity, list);
                if (list == null || list.isEmpty()) {
                    owner.activity.scheduleRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final HomeLoadListener owner;
}
