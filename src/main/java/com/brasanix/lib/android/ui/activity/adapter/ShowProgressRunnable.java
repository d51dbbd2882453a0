/*
 * Opens a row's action box: it makes the top layout visible, then fades it from transparent to
 * opaque over 200 ms. ReplyItemClickListener posts it on the adapter's handler when the box is not
 * already visible.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.brasanix.lib.android.ui.activity.face.holder.PostHolder;

final class ShowProgressRunnable
  implements Runnable
{
  final ReplyItemClickListener parent;
  private final PostHolder holder;

  ShowProgressRunnable(ReplyItemClickListener listener, PostHolder holder)
  {
    this.parent = listener; this.holder = holder;
  }

  @Override
  public final void run() {
    this.holder.getTopLayout().setVisibility(View.VISIBLE);
    // fade the layout in
    Animation animation = new AlphaAnimation(0.0F, 1.0F);
    // Without fill-after, the view drops the animation's alpha when the animation ends and returns
    // to its own alpha.
    animation.setFillAfter(false);
    animation.setDuration(200L);
    this.holder.getTopLayout().startAnimation(animation);
  }
}
