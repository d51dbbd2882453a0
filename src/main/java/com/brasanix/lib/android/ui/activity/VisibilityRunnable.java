/*
 * Applies a given visibility to a given view when run, so the change can be posted to a handler as
 * one task.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class VisibilityRunnable
  implements Runnable
{
	private final View view;
	private final int visibility;
	final MCLibPublishStatusActivity activity;

	VisibilityRunnable(MCLibPublishStatusActivity activity, View view, int visibility)
{
	  this.activity = activity;
	
	  this.view = view;
	this.visibility = visibility;
}

public final void run()
{
	this.view.setVisibility(this.visibility);
}
}
