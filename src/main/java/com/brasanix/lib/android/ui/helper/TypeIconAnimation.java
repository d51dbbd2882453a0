/*
 * First link of the icon pulse chain, posted by ReplyIndicator.animateIcon. It switches the icon
 * to the highlighted image for its type tag and starts a heart-beat animation. When that animation
 * ends, FirstAnimationListener plays it once more, and IconResetTask then restores the normal
 * image.
 */
package com.brasanix.lib.android.ui.helper;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class TypeIconAnimation
  implements Runnable
{
  private final Handler handler;
  final ReplyIndicator indicator;

  TypeIconAnimation(ReplyIndicator indicator, Handler handler)
  {
    this.indicator = indicator;
    this.handler = handler;
  }

  @Override
  public final void run()
  {
    Animation animation;
    // Any tag other than the three types keeps the current background, but the icon still
    // animates.
    if (this.indicator.iconView.getTag().equals("CURRENT_TYPE_MSG"))
    {
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new1_h);
    }
    else if (this.indicator.iconView.getTag().equals("CURRENT_TYPE_HAS_REPLY"))
    {
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new3_h);
    }
    else if (this.indicator.iconView.getTag().equals("CURRENT_TYPE_SYS_MSG"))
      this.indicator.iconView.setBackgroundResource(R.drawable.mc_lib_new2_h);

    animation = AnimationUtils.loadAnimation(this.indicator.activity, R.anim.mc_lib_heart_beat);

    animation.setAnimationListener(new FirstAnimationListener(this, this.handler));

    this.indicator.iconView.startAnimation(animation);
  }
}
