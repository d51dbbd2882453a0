/*
 * Runnable posted by ReplyIndicator.hideCount that hides the menu icon and the title count and
 * shows the fifth tab view, the reverse of ShowCountUpdate.
 */
package com.brasanix.lib.android.ui.helper;

import android.view.View;

final class HideCountUpdate
  implements Runnable
{
  final ReplyIndicator indicator;

  HideCountUpdate(ReplyIndicator indicator)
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
      this.indicator.iconView.setVisibility(View.INVISIBLE);
      this.indicator.countView.setVisibility(View.INVISIBLE);
      this.indicator.badgeView.setVisibility(View.VISIBLE);
    }
  }
}
