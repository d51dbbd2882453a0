/*
 * Runnable posted by ReplyIndicator.showCount that shows the menu icon and the title count and
 * hides the fifth tab view, the reverse of HideCountUpdate.
 */
package com.brasanix.lib.android.ui.helper;

import android.view.View;

final class ShowCountUpdate
  implements Runnable
{
  final ReplyIndicator indicator;

  ShowCountUpdate(ReplyIndicator indicator)
  {
    this.indicator = indicator;
  }

  @Override
  public final void run()
  {
    // Re-reads the views from the activity on each run; if any of them is null, nothing changes.
    this.indicator.countView = this.indicator.activity.titleView;
    this.indicator.iconView = this.indicator.activity.menuIcon;
    this.indicator.badgeView = this.indicator.activity.fifthTab;
    if ((this.indicator.countView != null) && (this.indicator.iconView != null) && (this.indicator.badgeView != null))
    {
      this.indicator.iconView.setVisibility(View.VISIBLE);
      this.indicator.countView.setVisibility(View.VISIBLE);
      this.indicator.badgeView.setVisibility(View.INVISIBLE);
    }
  }
}
