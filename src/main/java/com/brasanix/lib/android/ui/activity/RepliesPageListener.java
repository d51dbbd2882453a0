/*
 * Handles a page request for the replies screen. It queues message 4 (notifyDataChanged) and then
 * message 5 with an empty list (initAdapter), and starts a PageLoadThread for the page. The
 * needReload flag is not read.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Message;

import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.ArrayList;

final class RepliesPageListener
  implements StateListener
{
	final MCLibStatusRepliesActivity activity;

    RepliesPageListener(MCLibStatusRepliesActivity activity)
 {
   this.activity = activity;
 }

  public final void onStateChanged(int page, boolean needReload)
  {
	this.activity.handler.sendEmptyMessage(4);
	 Message msg = activity.handler.obtainMessage(5, new ArrayList());
	// Both messages are queued before the thread starts, so the handler resets the adapter before
	// the loaded page's messages arrive.
	activity.handler.sendMessage(msg);
	 new PageLoadThread(this, page).start();
  
  }

}
