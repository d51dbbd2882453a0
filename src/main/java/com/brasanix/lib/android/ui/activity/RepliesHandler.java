/*
 * Runs reply updates on the handler's thread. Codes 1 and 5 pass a list to initAdapter, code 2
 * passes one to updateAdapter, 3 calls refresh2 and 4 calls notifyDataChanged. Any other code is
 * ignored.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.brasanix.android.model.Post;

import java.util.List;

final class RepliesHandler extends Handler
{
	 final MCLibStatusRepliesActivity activity;

	   RepliesHandler(MCLibStatusRepliesActivity activity)
	   {
	 this.activity = activity;
	   }

	  @SuppressWarnings("unchecked")
	public final void handleMessage(Message msg)
	  {
	    // For codes 1, 2 and 5 the sender must put a List of Post in msg.obj, since the cast is
	    // unchecked.
	    if ((msg.what == 1) || (msg.what == 5)) {
	    	MCLibStatusRepliesActivity.initAdapter(activity, (List<Post>)msg.obj);
	    }
	    else if (msg.what == 2) {
	    	MCLibStatusRepliesActivity.updateAdapter(activity, (List<Post>)msg.obj);
	    }
	    else if (msg.what == 3) {
	    	activity.refresh2();
	    }
	    else if (msg.what == 4) {
	    	activity.notifyDataChanged();
	    }
	   }
	}
