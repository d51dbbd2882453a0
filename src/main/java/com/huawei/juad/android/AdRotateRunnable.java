/*
 * Rotates to the next ad through a weak reference to the owner: posts an AdShowRunnable on its
 * handler when active, or clears isScheduled when inactive.
 */
package com.huawei.juad.android;

import com.huawei.juad.android.device.DebugLog;

import java.lang.ref.WeakReference;

final class AdRotateRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        h animatedwebview = (h)ownerRef.get();
        // A collected owner leaves nothing to do, so the rotation ends silently.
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

    public AdRotateRunnable(h animatedwebview, h animatedwebview1)
    {
        super();
        owner = animatedwebview;
        ownerRef = new WeakReference(animatedwebview1);
    }

    final h owner;
    private WeakReference ownerRef;
}
