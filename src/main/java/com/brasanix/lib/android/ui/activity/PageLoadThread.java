/*
 * Loads one page of ten replies off the UI thread for RepliesPageListener. It queues message 3 and
 * then either delivers a non-empty result or schedules a refresh. Any exception is printed and the
 * thread ends.
 */
package com.brasanix.lib.android.ui.activity;

import java.util.List;

final class PageLoadThread extends Thread
{
	final RepliesPageListener parent;

	  private final int page;

	  PageLoadThread(RepliesPageListener parent, int page)
	  {
	   
	    this.parent = parent;
	    this.page = page;
	  }
	
	  public final void run()
	  {
	    try
	    {
	      List replies = parent.activity.loadReplies(this.page, 10);
	      // Message 3 makes RepliesHandler call refresh2; it is queued whether or not replies were
	      // found.
	      parent.activity.handler.sendEmptyMessage(3);
	   
	      if ((replies != null) && (replies.size() > 0)) {
	    	  MCLibStatusRepliesActivity.deliverReplies(parent.activity, replies);
	      }
	      else {
	    	  // Reached for a null or empty page.
	    	  parent.activity.scheduleRefresh();
	      }
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
}
