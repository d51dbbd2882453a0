/*
 * Shows the replies screen's refresh button if it is currently INVISIBLE; a GONE or visible button
 * is left unchanged.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ShowListRunnable
  implements Runnable
{
	final MCLibStatusRepliesActivity activity;

	   ShowListRunnable(MCLibStatusRepliesActivity activity)
	   {
	 this.activity = activity;
	   }

	 public final void run()
	 {
	if (activity.refreshButton.getVisibility() == View.INVISIBLE)
		 activity.refreshButton.setVisibility(View.VISIBLE);
	 }
}
