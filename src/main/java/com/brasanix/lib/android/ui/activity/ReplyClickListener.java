/*
 * Opens the publish screen as a reply to the status shown, passing its id as both root and reply
 * id. Taps do nothing while no replies are loaded.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

final class ReplyClickListener
  implements View.OnClickListener
{
	 final MCLibStatusRepliesActivity activity;

	    ReplyClickListener(MCLibStatusRepliesActivity activity)
 {
   this.activity = activity;
 }

  public final void onClick(View view)
  {
	 // A null or empty repliesData blocks the reply screen.
	 if ((activity.repliesData == null) || (activity.repliesData.isEmpty()))
		      return;
	    Intent intent = new Intent(activity, MCLibPublishStatusActivity.class);
	    intent.putExtra("statusRootId", activity.statusId);
	    intent.putExtra("statusReplyId", activity.statusId);
	    activity.startActivity(intent);
  }
}
