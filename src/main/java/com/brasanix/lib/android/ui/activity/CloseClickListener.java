/*
 * Close handler that calls the activity's onFailure and then finishes the activity, in that order.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class CloseClickListener
  implements View.OnClickListener
{
	 final MCLibPublishStatusActivity activity;

	    CloseClickListener(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
		activity.onFailure();
	 activity.finish();
	  }
	}
