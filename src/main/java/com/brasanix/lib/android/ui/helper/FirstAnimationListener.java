/*
 * Second link of the icon pulse chain: TypeIconAnimation starts a heart-beat animation, this
 * listener plays it once more on the same icon when that ends, and SecondAnimationListener then
 * restores the icon background.
 */
package com.brasanix.lib.android.ui.helper;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class FirstAnimationListener
  implements Animation.AnimationListener
{
  private final Handler handler;
  /**
   * Package-visible so SecondAnimationListener and IconResetTask can reach the indicator through
   * it.
   */
  final TypeIconAnimation task;

  FirstAnimationListener(TypeIconAnimation task, Handler handler)
  {
    this.task = task;
    this.handler = handler;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    Animation localAnimation = AnimationUtils.loadAnimation(this.task.indicator.activity, R.anim.mc_lib_heart_beat);
    localAnimation.setAnimationListener(new SecondAnimationListener(this, this.handler));
    this.task.indicator.iconView.startAnimation(localAnimation);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
