/*
 * Runnable posted by ReplyIndicator.showMsgCount that sets the message icon, tags it
 * CURRENT_TYPE_MSG and shows the count in parentheses.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.lib.android.R;

final class MsgCountUpdate
  implements Runnable
{
  private final int count;
  final ReplyIndicator indicator;

  MsgCountUpdate(ReplyIndicator indicator, int count)
  {
    this.indicator = indicator;
    this.count = count;
  }

  @Override
  public final void run() {
    this.indicator.countView = this.indicator.activity.titleView;
    this.indicator.iconView = this.indicator.activity.menuIcon;
    // Does nothing if either view is missing from the activity.
    if ((this.indicator.countView != null) && (this.indicator.iconView != null))
    {
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new1_n);
      this.indicator.iconView.setTag("CURRENT_TYPE_MSG");
      // For example, a count of 3 shows as (3).
      this.indicator.countView.setText("(" + this.count + ")");
    }
  }
}
