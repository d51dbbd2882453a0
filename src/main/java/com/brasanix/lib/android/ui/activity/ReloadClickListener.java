/*
 * Reload handler that asks the activity's data loader for page 1, with the reload flag passed as
 * false.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class ReloadClickListener
  implements View.OnClickListener
{
	 final MCLibStatusRepliesActivity activity;

	    ReloadClickListener(MCLibStatusRepliesActivity activity)
	{
	  this.activity = activity;
	}
  public final void onClick(View view)
  {
	 activity.dataLoader.onStateChanged(1, false);
  }
}
