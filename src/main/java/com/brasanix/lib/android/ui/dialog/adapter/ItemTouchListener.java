/*
 * Turns a finger release on a grid cell into a grow animation. AnimationEndListener handles the
 * animation's end using the cell's key.
 */
package com.brasanix.lib.android.ui.dialog.adapter;

import com.brasanix.lib.android.R;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class ItemTouchListener implements View.OnTouchListener {

    final AccountAdapter adapter;
    private final String key;

    ItemTouchListener(AccountAdapter a, String k) {
        adapter = a;
        key = k;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        ImageView imageView = (ImageView)view.findViewById(R.id.ItemImage);
        // Action 1 is MotionEvent.ACTION_UP, so only lifting the finger starts the animation.
        if (motionevent.getAction() == 1) {
            Animation animation = AnimationUtils.loadAnimation(adapter.context, R.anim.mc_lib_grow_to_middle);
            AccelerateInterpolator accelerateinterpolator = new AccelerateInterpolator();
            animation.setInterpolator(accelerateinterpolator);
            imageView.startAnimation(animation);
            // The listener is attached after startAnimation. The end callback still arrives
            // because the animation runs over later frames.
            animation.setAnimationListener(new AnimationEndListener(this, key));
            return true;
        }
        motionevent.getAction();
        // Every touch is consumed, down and move included, so the view's own click handling does
        // not see any of them.
        return true;
    }
}
