/*
 * Chains the owner's two banner animations: when the in animation finishes, the owner starts its
 * out animation; repeat and start events are ignored.
 */
package com.huawei.juad.android;

import android.view.animation.Animation;

final class AdAnimationListener implements android.view.animation.Animation.AnimationListener
{

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // Only the end of inAnimation starts the next one, so the end of outAnimation triggers
        // nothing further.
        if(animation.equals(owner.inAnimation))
            owner.startAnimation(owner.outAnimation);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }

    AdAnimationListener(h paramAnimatedWebView)
    {
        super();
        owner = paramAnimatedWebView;
    }

    final h owner;
}
