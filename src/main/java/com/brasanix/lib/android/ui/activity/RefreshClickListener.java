/*
 * Click handler that calls the replies activity's onFailure and nothing else, leaving the screen
 * open.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class RefreshClickListener
  implements View.OnClickListener
{
	 final MCLibStatusRepliesActivity activity;

	    RefreshClickListener(MCLibStatusRepliesActivity activity)
 {
   this.activity = activity;
 }

  public final void onClick(View view)
  {
	activity.onFailure();
  }
}
