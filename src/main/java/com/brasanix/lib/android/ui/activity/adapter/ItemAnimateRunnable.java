/*
 * Posted by ItemClickListener. Plays the grow-to-middle animation on the clicked grid view with an
 * accelerating interpolator. It then attaches ItemAnimationEndListener, which opens the forum's
 * cover once the animation finishes.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brasanix.android.model.Forum;
import com.brasanix.lib.android.R;

final class ItemAnimateRunnable implements Runnable {
    final ItemClickListener owner;
    private final View       view;
    private final Forum item;

    ItemAnimateRunnable(final ItemClickListener owner, final View v, final Forum item) {
        this.owner = owner;
        this.view = v;
        this.item = item;
    }

    @Override
    public final void run() {
        Animation popIn = AnimationUtils.loadAnimation(owner.owner.activity, R.anim.mc_lib_grow_to_middle);
        popIn.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(popIn);
        // The end event fires only after frames are drawn, which is later than this method, so
        // attaching the listener after startAnimation still receives it.
        popIn.setAnimationListener(new ItemAnimationEndListener(this, item));
    }
}
