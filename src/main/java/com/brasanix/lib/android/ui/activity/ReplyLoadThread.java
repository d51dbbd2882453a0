/*
 * Loads one page of replies off the UI thread and delivers the merged list through the activity.
 * Page 1 starts from an empty list; later pages are appended to the current data.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.ArrayList;
import java.util.List;

final class ReplyLoadThread extends Thread
{
	final MCLibStatusRepliesActivity activity;

    private final int page;

    private final int pageSize;

    private final boolean reset;

    ReplyLoadThread(MCLibStatusRepliesActivity activity, int page, boolean reset)
    {
    	this.activity=activity;
      this.page = page;
      this.pageSize = 10;
      this.reset = reset;
    }

    public final void run()
    {
      List replies = new ArrayList();
      // For page 1 the adapter is notified and handed an empty list, and the held data is cleared
      // before loading.
      if (page == 1) {
        activity.handler.sendEmptyMessage(4);
        MCLibStatusRepliesActivity.deliverReplies(activity, replies);
        if (activity.repliesData != null)
          activity.repliesData.clear();
      }
      List loaded;
      // Both branches issue the same load with the page size of ten set in the constructor.
      if ((activity.repliesData != null) && (!activity.repliesData.isEmpty()))
        loaded = activity.loadReplies(page, pageSize);
      else {
        loaded = activity.loadReplies(page, pageSize);
      }
      // A non-empty first page clears the adapter and becomes the whole list.
      if ((loaded != null) && (loaded.size() > 0) && ( page == 1)) {
        MCLibStatusRepliesActivity.clearAdapter(activity);
        replies = loaded;
      }
      else if ((loaded != null) && (loaded.size() > 0)) {
        // Later page: the current data is copied and its last entry dropped before the new page is
        // appended; e.g. 11 held entries plus 10 loaded give 20.
        replies.addAll(activity.repliesData);
        replies.remove(-1 + replies.size());
        replies.addAll(loaded);
      }
      else if (activity.repliesData.size() > 0) {
        replies.addAll(activity.repliesData);
        replies.remove(-1 + replies.size());
      }
      // Message 3 makes the handler call refresh2; it is queued before the list is delivered.
      activity.handler.sendEmptyMessage(3);
      MCLibStatusRepliesActivity.deliverReplies(activity, replies);
     
    }
}
