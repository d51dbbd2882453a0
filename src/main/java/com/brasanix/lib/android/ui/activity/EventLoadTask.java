/*
 * Loads one page of events on a worker thread and sends the merged list to the event screen
 * through the owner's handler.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;

final class EventLoadTask extends Thread {
    final MCLibEventBundleActivity owner;
    private final int page;
    private final int pageSize;
    private final boolean refresh;

    /**
     * Page size is fixed at 10.
     */
    EventLoadTask(MCLibEventBundleActivity activity, int i, boolean flag) {
        owner = activity;
        page = i;
        pageSize = 10;
        refresh = flag;
    }

    @Override
    public final void run() {
        List<Post> eventList = new ArrayList();
        // Page 1 first shows the loading box, sends an empty list and clears owner.eventList.
        if (page == 1) {
            owner.handler.sendEmptyMessage(4);
            MCLibEventBundleActivity.sendListMessage(owner, eventList);
            if (owner.eventList != null)
                owner.eventList.clear();
        }
        List<Post> loadedList;
        // The refresh flag is passed only while a list is held; otherwise false is used.
        if (owner.eventList != null && !owner.eventList.isEmpty())
          	loadedList = owner.loadEvents(owner.eventType.intValue(), page, pageSize, refresh);
        else
            loadedList = owner.loadEvents(owner.eventType.intValue(), page, pageSize, false);
        if (loadedList != null && loadedList.size() > 0 && page == 1) {
        	MCLibEventBundleActivity.clearListAdapter(owner);
  	        eventList = loadedList;
        }
        else if (loadedList != null && loadedList.size() > 0) {
            // Later pages copy the held list, drop its last entry and append the new page, so 11
            // held plus 10 loaded gives 20.
            eventList.addAll(owner.eventList);
            eventList.remove(eventList.size() - 1);
            eventList.addAll(loadedList);
        }
        else if (owner.eventList.size() > 0) {
            eventList.addAll(owner.eventList);
            eventList.remove(eventList.size() - 1);
        }
        // Code 3 hides the loading box before the final list is sent.
        owner.handler.sendEmptyMessage(3);
    	MCLibEventBundleActivity.sendListMessage(owner, eventList);
    }
}
