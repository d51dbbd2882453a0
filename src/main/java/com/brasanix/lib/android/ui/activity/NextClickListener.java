/*
 * Steps forward through the activity's heart-beat list, wrapping from the last entry back to the
 * first, and posts the selected notice.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.model.Attachment;

final class NextClickListener
  implements View.OnClickListener
{
	 final MCLibSysBaseActivity activity;

	    NextClickListener(MCLibSysBaseActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(final View view)
	  {
	// E.g. with 3 notices, index 2 becomes 3, which resets to 0; the notice is posted with its
	// 1-based position, here 1.
	activity.pendingCount += 1;
	int i = activity.heartBeatList.size();

	 if(activity.pendingCount >= i){
		 activity.pendingCount = 0;
	 }
	MCLibSysBaseActivity.postHeartBeatNotice(activity, (Attachment)activity.heartBeatList.get(activity.pendingCount), activity.pendingCount + 1);
	   }

	}
