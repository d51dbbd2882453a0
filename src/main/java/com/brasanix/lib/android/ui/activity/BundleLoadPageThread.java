/*
 * Background thread that loads one page of bundle posts through activity.loadBundle and publishes
 * a merged list with sendListMessage. Page 1 starts fresh: it sends code 4, publishes an empty
 * list and clears bundleList before loading. Later pages are appended to a copy of bundleList.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.ArrayList;
import java.util.List;

final class BundleLoadPageThread extends Thread
{

	BundleLoadPageThread(MCLibCommunityBundleActivity mainui, int i, boolean flag)
    {
        activity = mainui;
        page = i;
        // Every request from this thread asks for 10 posts.
        pageSize = 10;
        refresh = flag;
    }

    public final void run()
    {
        List old = new ArrayList();
        if(page == 1)
        {
        	activity.uiHandler.sendEmptyMessage(4);
        	MCLibCommunityBundleActivity.sendListMessage(activity, old);
        	if(activity.bundleList != null)
            activity.bundleList.clear();
        }
        List list;
        // The refresh flag is forwarded only when bundleList already holds entries; otherwise
        // false is passed.
        if(activity.bundleList == null || activity.bundleList.isEmpty())
            list = activity.loadBundle(activity.statusType.intValue(), page, pageSize, false);
        else
            list = activity.loadBundle(activity.statusType.intValue(), page, pageSize, refresh);
        // The last entry of the current list is dropped before appending or republishing
        if(list != null && list.size() > 0 && page == 1)
        {
        	MCLibCommunityBundleActivity.clearListAdapter(activity);
        	old = list;
        } else
        if(list != null && list.size() > 0)
        {
            // Example: bundleList holds 11 entries and page 2 returns 10, so the copy drops its
            // 11th entry and ends with 20 entries.
            old.addAll(activity.bundleList);
            old.remove(-1 + old.size());
            old.addAll(list);
        } else
        if(activity.bundleList != null && activity.bundleList.size() > 0)
        {
            // An empty page republishes the current list minus its last entry.
            old.addAll(activity.bundleList);
            old.remove(-1 + old.size());
        }
        
        // Code 3 is queued before the list message, so the handler runs it first, because messages
        // sent to one handler are delivered in order.
        activity.uiHandler.sendEmptyMessage(3);
        
        MCLibCommunityBundleActivity.sendListMessage(activity, old);
    }

    final MCLibCommunityBundleActivity activity;
    private final int page;
    private final int pageSize;
    private final boolean refresh;
}
