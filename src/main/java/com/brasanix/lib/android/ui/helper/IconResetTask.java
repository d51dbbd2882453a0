/*
 * Posted 100 ms after the second heart-beat animation ends, it returns the icon to the normal
 * image that matches its type tag.
 */
package com.brasanix.lib.android.ui.helper;

import com.brasanix.lib.android.R;

final class IconResetTask
  implements Runnable
{
  final SecondAnimationListener listener;

  IconResetTask(SecondAnimationListener listener)
  {
    this.listener = listener;
  }
  @Override
  public final void run() {
    // The tag is set by MsgCountUpdate, HasReplyUpdate or SysMsgCountUpdate; any other tag leaves
    // the background as it is.
    if (this.listener.listener.task.indicator.iconView.getTag().equals("CURRENT_TYPE_MSG"))
    {
      this.listener.listener.task.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new1_n);
    }
    else if (this.listener.listener.task.indicator.iconView.getTag().equals("CURRENT_TYPE_HAS_REPLY"))
    {
      this.listener.listener.task.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new3_n);
    }
    else if (this.listener.listener.task.indicator.iconView.getTag().equals("CURRENT_TYPE_SYS_MSG"))
      this.listener.listener.task.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new2_n);
  }
}
