/*
 * On click, builds a CameraCleanupRunnable from this listener and posts it to the publish screen's
 * handler, so its work runs as a later message.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class PublishClickListener
  implements View.OnClickListener
{
	 final MCLibPublishStatusActivity activity;

	    PublishClickListener(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
		this.activity.handler.post(new CameraCleanupRunnable(this));
	  }
	 }
