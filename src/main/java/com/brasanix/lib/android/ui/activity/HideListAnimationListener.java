/*
 * When a hide animation ends, posts a HideListRunnable to the activity's handler, so panelTwo is
 * hidden and the left panel's Startable cleared only afterwards; other animation events do
 * nothing.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

final class HideListAnimationListener implements Animation.AnimationListener {
    final MCLibChatRoomActivity activity;

    HideListAnimationListener(MCLibChatRoomActivity activity) {
        this.activity = activity;
    }

    public final void onAnimationEnd(Animation animation) {
        this.activity.handler.post(new HideListRunnable(this));
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
