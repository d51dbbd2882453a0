/*
 * Starts an AdFetchTask for the owner if it is still reachable through the weak reference.
 */
package com.huawei.juad.android;

import java.lang.ref.WeakReference;

final class AdShowRunnable
    implements Runnable
{

    @Override
    public final void run()
    {
        h animatedwebview = (h)ownerRef.get();
        if(animatedwebview != null)
        {
            AdFetchTask adfetchtask = new AdFetchTask(animatedwebview);
            // The single empty-string argument is ignored by doInBackground, which takes its
            // inputs from the owner.
            String as[] = new String[1];
            as[0] = "";
            adfetchtask.execute(as);
        }
    }

    public AdShowRunnable(h animatedwebview, h animatedwebview1)
    {
        super();
        owner = animatedwebview;
        ownerRef = new WeakReference(animatedwebview1);
    }

    final h owner;
    private WeakReference ownerRef;
}
