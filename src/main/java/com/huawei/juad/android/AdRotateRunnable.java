package com.huawei.juad.android;

import com.huawei.juad.android.device.DebugLog;

import java.lang.ref.WeakReference;

final class AdRotateRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        AnimatedWebView animatedwebview = (AnimatedWebView)ownerRef.get();
        if(animatedwebview != null)
            if(!animatedwebview.isActive)
            {
                animatedwebview.isScheduled = false;
            } else
            {
                animatedwebview.handler.post(new AdShowRunnable(animatedwebview, animatedwebview));
                DebugLog.info("JuAdView", "Rotating ad!");
            }
    }

    public AdRotateRunnable(AnimatedWebView animatedwebview, AnimatedWebView animatedwebview1)
    {
        super();
        owner = animatedwebview;
        ownerRef = new WeakReference(animatedwebview1);
    }

    final AnimatedWebView owner;
    private WeakReference ownerRef;
}
