/*
 * Checks the publish screen's text and then sends it. Text over the limit only shows a tip with
 * the limit. Empty text is refused with a hint and a toast, unless the upload state is failed or
 * sending. Otherwise a positive statusReplyId publishes a reply and any other value publishes a
 * new status to boardId; both calls get the extra count and the last path.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

final class SubmitClickListener
	implements View.OnClickListener
{
	 final MCLibPublishStatusActivity activity;

	    SubmitClickListener(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void onClick(View view)
	  {
		  String str;
	if (activity.contentEdit.getText().toString() == null)
		str = "";
	else {
			str = activity.contentEdit.getText().toString();
	
	}
	 // Over the limit nothing is sent; e.g. limit 140 with 141 characters shows the tip with 140.
	 if (activity.maxTextLength - activity.contentEdit.getText().length() < 0)
	 { String[] args = new String[1];
	 args[0] = String.valueOf(activity.maxTextLength);
	 activity.wordCountText.setText(ResourceFormatter.formatString(R.string.mc_lib_publish_words_tip, args, activity));
	         }

	 
	else if ((str.equals("")) && (activity.uploadState != activity.stateFailed) && (activity.uploadState != activity.stateSending))
	         {
	 // Reached only for empty text outside the failed and sending states; in those two states
	 // empty text goes on to publishing.
	 activity.contentEdit.setHint(R.string.mc_lib_say_something);
	 activity.contentEdit.setHintTextColor(R.color.mc_lib_red);
	 Toast.makeText(activity, R.string.mc_lib_say_something, Toast.LENGTH_SHORT).show();
	         }
	
	
	 else if (activity.statusReplyId > 0L)
	
	MCLibPublishStatusActivity.publishReply(activity, str, activity.pendingCount2, activity.lastPath);
	 else {
	  // Reached for acceptable text when statusReplyId is zero or less.
	  MCLibPublishStatusActivity.publishStatus(activity, str, activity.boardId, activity.pendingCount2, activity.lastPath);
}
  }
 
}
