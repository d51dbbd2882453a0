/*
 * Runnable posted by ReplyIndicator.showReplyIndicator that switches the menu icon to the reply
 * image, tags it CURRENT_TYPE_HAS_REPLY and sets the title text.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.lib.android.R;

final class HasReplyUpdate
  implements Runnable
{
  final ReplyIndicator indicator;

  HasReplyUpdate(ReplyIndicator indicator)
  {
    this.indicator = indicator;
  }

  @Override
  public final void run()
  {
    this.indicator.countView = this.indicator.activity.titleView;
    this.indicator.iconView = this.indicator.activity.menuIcon;

    if ((this.indicator.countView != null) && (this.indicator.iconView != null))
    {
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new3_n);
      // The tag lets TypeIconAnimation and IconResetTask pick the matching images later.
      this.indicator.iconView.setTag("CURRENT_TYPE_HAS_REPLY");
      this.indicator.countView.setText("New");
    }
  }
}
