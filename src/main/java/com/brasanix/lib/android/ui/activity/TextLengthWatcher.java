/*
 * Keeps the remaining-characters label in step with the content field. After each change it posts
 * a new CounterUpdateRunnable to the activity's handler, which recomputes the count. The before
 * and during-change callbacks do nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class TextLengthWatcher
  implements TextWatcher
{
	  final MCLibPublishStatusActivity activity;

	    TextLengthWatcher(MCLibPublishStatusActivity activity)
	{
	  this.activity = activity;
	}
	  public final void afterTextChanged(Editable editable)
	  {
		this.activity.handler.post(new CounterUpdateRunnable(this));
	  }

	  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
	  {
	  }

	  public final void onTextChanged(CharSequence text, int start, int before, int count)
	  {
	  }
	}
