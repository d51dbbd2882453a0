/*
 * Hides the publish screen's panel once its animation finishes and ignores start and repeat
 * events.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

final class PanelAnimationListener implements Animation.AnimationListener {
    final MCLibPublishStatusActivity owner;

    PanelAnimationListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The hide is posted to the owner's handler instead of being done here, so it runs as a
        // separate message after this callback returns.
        HidePanelRunnable runnable = new HidePanelRunnable(this);
        owner.handler.post(runnable);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
