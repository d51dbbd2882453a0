/*
 * Steps back through the activity's heart-beat list, wrapping from the first entry to the last,
 * and posts the selected notice.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.model.Attachment;

final class PreviousClickListener
  implements View.OnClickListener
{
	

	 final MCLibSysBaseActivity activity;

	    PreviousClickListener(MCLibSysBaseActivity activity)
	{
	  this.activity = activity;
	}
  public final void onClick(View view)
  {
activity.pendingCount -= 1;
int i = activity.heartBeatList.size();

// E.g. with 3 notices, index 0 becomes -1, which wraps to 2; the notice is posted with its 1-based
// position, here 3.
if (activity.pendingCount < 0) {
  activity.pendingCount = (i - 1);
}
MCLibSysBaseActivity.postHeartBeatNotice(activity, (Attachment)activity.heartBeatList.get(activity.pendingCount), activity.pendingCount + 1);
  }
}
