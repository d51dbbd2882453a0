/*
 * Runs after b_3's slide-in animation ends. It fades the loading image from transparent to opaque
 * over 750 ms and makes it visible, so the close button appears only once the page view is in
 * place.
 */
package com.huawei.juad.android;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

final class FadeInAnimationListener implements Animation.AnimationListener {
	
    final BrowserActivity activity;

	FadeInAnimationListener(BrowserActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
        alphaAnimation.setDuration(750);
        activity.loadingImage.startAnimation(alphaAnimation);
        activity.loadingImage.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
