/*
 * Runs one rotation step and first makes sure the owner has an ad manager. It reaches the owner
 * only through a weak reference and needs the shared context in h.contextRef; if either has been
 * collected it does nothing. An inactive owner just has isScheduled cleared, so the cycle stops;
 * an active one gets an AdShowRunnable posted on its handler to fetch the next ad.
 */
package com.huawei.juad.android;

import android.content.Context;

import com.huawei.juad.android.device.DebugLog;
import com.huawei.juad.android.download.AdRequestManager;

import java.lang.ref.WeakReference;

final class AdLoadRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        h animatedwebview = (h)ownerRef.get();
        if(animatedwebview != null)
        {
            Context context = (Context)h.contextRef.get();
            if(context != null)
            {
                // The manager is created once, lazily, with the key passed to the constructor.
                if(animatedwebview.adManager == null)
                    animatedwebview.adManager = new AdRequestManager(new WeakReference(context), key);
                if(!animatedwebview.isActive)
                    animatedwebview.isScheduled = false;
                else
                if(!animatedwebview.isActive)
                {
                    animatedwebview.isScheduled = false;
                } else
                {
                    animatedwebview.handler.post(new AdShowRunnable(animatedwebview, animatedwebview));
                    DebugLog.info("JuAdView", "Rotating ad!");
                }
            }
        }
    }

    public AdLoadRunnable(h animatedwebview, h animatedwebview1, String s)
    {
        super();
        owner = animatedwebview;
        ownerRef = new WeakReference(animatedwebview1);
        key = s;
    }

    final h owner;
    private WeakReference ownerRef;
    private String key;
}
