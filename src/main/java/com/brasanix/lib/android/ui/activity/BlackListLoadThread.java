package com.brasanix.lib.android.ui.activity;

import java.util.List;

/**
 * Loads one page of the black list, 10 entries per page.
 */
final class BlackListLoadThread extends Thread {
    final BlackListLoadListener owner;
    private final int page;

    BlackListLoadThread(BlackListLoadListener blacklistloadlistener, int i) {
        owner = blacklistloadlistener;
        page = i;
    }

    @Override
    public final void run() {
        // Code 4 shows progress before the load.
        owner.activity.handler.sendEmptyMessage(4);
        List blackList = owner.activity.loadPage(page, 10);
        if (blackList != null && blackList.size() > 0)
        {
            // Progress is hidden only when data arrives; an empty or null page shows
            // the empty message instead.
            MCLibBlackListActivity.sendListMessage(owner.activity, blackList);
            owner.activity.handler.sendEmptyMessage(3);
        } else
        {
            owner.activity.scheduleRefresh();
        }
    }
}
