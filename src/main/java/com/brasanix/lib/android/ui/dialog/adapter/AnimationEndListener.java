/*
 * Finishes a grid item's tap once its grow animation ends. The item's key goes to the adapter's
 * StatusIconLoader, which is then marked loaded and started, and only after those calls is the
 * dialog dismissed.
 */
package com.brasanix.lib.android.ui.dialog.adapter;

import android.view.animation.Animation;

final class AnimationEndListener implements android.view.animation.Animation.AnimationListener {

    final ItemTouchListener touchListener;
    private final String key;

    AnimationEndListener(ItemTouchListener t, String k) {
        touchListener = t;
        key = k;
    }

    public final void onAnimationEnd(Animation animation) {
        touchListener.adapter.callback.setText(key);
        touchListener.adapter.callback.markLoaded();
        touchListener.adapter.callback.start();
        touchListener.adapter.dialog.dismiss();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
