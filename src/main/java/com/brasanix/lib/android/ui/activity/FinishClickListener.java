/*
 * Click handler that only finishes the replies activity, with no other cleanup and no result set.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

final class FinishClickListener
  implements View.OnClickListener
{
	 final MCLibStatusRepliesActivity activity;

	    FinishClickListener(MCLibStatusRepliesActivity activity)
 {
   this.activity = activity;
 }

  public final void onClick(View view)
  {
	activity.finish();
  }
}
