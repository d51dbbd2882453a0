/*
 * Plays the grow-to-middle animation on a tapped face view, loading it through the owning grid
 * adapter's activity. The face key goes to a TextAppendAnimationListener attached to that
 * animation. FaceClickListener posts this runnable through the adapter's handler.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.brasanix.lib.android.R;

final class FaceAnimationRunnable implements Runnable {

    final FaceClickListener owner;

    private final View view;

    private final String key;

    FaceAnimationRunnable(FaceClickListener owner, View view, String key) {
        this.owner = owner;
        this.view = view;
        this.key = key;
    }

    @Override
    public final void run() {
        Animation animation = AnimationUtils.loadAnimation(owner.adapter.activity, R.anim.mc_lib_grow_to_middle);
        // Setting an AccelerateInterpolator replaces any interpolator declared in the animation
        // resource, so the growth speeds up toward its end.
        animation.setInterpolator(new AccelerateInterpolator());
        view.startAnimation(animation);
        animation.setAnimationListener(new TextAppendAnimationListener(this, key));
    }
    
}
