/*
 * Third link of the icon pulse chain: when the second heart-beat animation ends, it posts an
 * IconResetTask after 100 ms.
 */
package com.brasanix.lib.android.ui.helper;

import android.os.Handler;
import android.view.animation.Animation;

final class SecondAnimationListener
  implements Animation.AnimationListener
{
  private final Handler handler;
  /**
   * Kept so IconResetTask can reach the indicator through listener.task.
   */
  final FirstAnimationListener listener;

  SecondAnimationListener(FirstAnimationListener listener, Handler handler)
  {
    this.listener = listener;
    this.handler = handler;
  }

  @Override
  public final void onAnimationEnd(Animation animation)
  {
    this.handler.postDelayed(new IconResetTask(this), 100L);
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
