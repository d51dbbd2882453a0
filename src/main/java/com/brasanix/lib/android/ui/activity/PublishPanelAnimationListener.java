package com.brasanix.lib.android.ui.activity;

import android.view.animation.Animation;

/**
 * When the emotion panel's closing animation ends, has the panel hidden.
 */
final class PublishPanelAnimationListener implements Animation.AnimationListener {
    final MCLibPublishStatusActivity owner;

    PublishPanelAnimationListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        MCLibPublishStatusActivity.postResetViews(owner);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
