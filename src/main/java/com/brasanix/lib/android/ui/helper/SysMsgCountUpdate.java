/*
 * Runnable posted by ReplyIndicator.showSysMsgCount that sets the system-message icon, tags it
 * CURRENT_TYPE_SYS_MSG and shows the count in parentheses.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.lib.android.R;

final class SysMsgCountUpdate
  implements Runnable
{
  private final int count;
  final ReplyIndicator indicator;

  SysMsgCountUpdate(ReplyIndicator indicator, int count)
  {
    this.indicator = indicator;
    this.count = count;
  }
  @Override
  public final void run() {
    this.indicator.countView = this.indicator.activity.titleView;
    this.indicator.iconView = this.indicator.activity.menuIcon;
    // Does nothing if either view is missing; for a count of 5, the text becomes (5).
    if ((this.indicator.countView != null) && (this.indicator.iconView != null))
    {
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new2_n);
      this.indicator.iconView.setTag("CURRENT_TYPE_SYS_MSG");
      this.indicator.countView.setText("(" + this.count + ")");
    }
  }
}
