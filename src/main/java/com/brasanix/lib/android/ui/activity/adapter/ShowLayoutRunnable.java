/*
 * Runnable that makes a row's action box visible and fades it in. ItemExpandClickListener posts it
 * through the adapter's handler.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class ShowLayoutRunnable implements Runnable {

    ShowLayoutRunnable(ItemExpandClickListener itemExpandClickListener) {
        this.owner = itemExpandClickListener;
    }

    @Override
    public final void run() {
        owner.holder.getRootLayout().setVisibility(View.VISIBLE);

        // Alpha runs from 0 to 1 over 200 ms. Because fillAfter is false, the view is drawn from
        // its own state once the animation ends, and that state is already VISIBLE.
        Animation localAnimation = new AlphaAnimation(0.0F, 1.0F);
        localAnimation.setFillAfter(false);
        localAnimation.setDuration(200L);
        owner.holder.getRootLayout().startAnimation(localAnimation);
    }
    final ItemExpandClickListener owner;

}
