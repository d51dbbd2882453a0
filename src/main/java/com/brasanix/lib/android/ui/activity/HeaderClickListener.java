/*
 * Click handler that asks the base activity to reset its heart-beat view each time the attached
 * view is tapped.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class HeaderClickListener
  implements View.OnClickListener
{
	
	 final MCLibSysBaseActivity activity;

	    HeaderClickListener(MCLibSysBaseActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
	activity.resetHeartBeatView();
	  }
	}
