/*
 * Refreshes the remaining-characters label of the publish screen; TextLengthWatcher posts it after
 * each edit.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

final class CounterUpdateRunnable
  implements Runnable
{
	final TextLengthWatcher parent;

	   CounterUpdateRunnable(TextLengthWatcher parent)
	   {
	 this.parent = parent;
	   }
	
	   public final void run()
	   {
	 // Remaining count is the limit minus the current length; e.g. limit 140 with 150 characters
	 // gives -10, drawn in red, while zero or more is drawn in black.
	 int i = parent.activity.maxTextLength - parent.activity.contentEdit.getText().length();
	 if (i < 0)
		 parent.activity.wordCountText.setTextColor(parent.activity.getResources().getColor(R.color.mc_lib_red));
	 else {
		 parent.activity.wordCountText.setTextColor(parent.activity.getResources().getColor(R.color.mc_lib_black));

	}
	String[] args = new String[1];
	args[0] = String.valueOf(i);
	 
	parent.activity.wordCountText.setText(ResourceFormatter.formatString(R.string.mc_lib_words_left, args, parent.activity));
	 
   }
}
