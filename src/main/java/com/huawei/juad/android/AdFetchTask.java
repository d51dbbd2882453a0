/*
 * Fetches one ad response off the UI thread, then clears the owner or shows the banner on it.
 * doInBackground sends the ad manager's cached position, then requests content using
 * AdViewSize.sizeText. onPostExecute reads fields from the returned text and skips ads whose app
 * package is already running. Otherwise it rebuilds the container, loads the HTML into the web
 * view, animates it and schedules the next rotation.
 */
package com.huawei.juad.android;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.download.AdRequestManager;

import java.util.Map;

final class AdFetchTask extends AsyncTask
{

    @Override
    protected final Object doInBackground(Object... args)
    {
        owner.adManager.sendCachedPosition();
        String tmp = AdRequestManager.requestAdContent(AdViewSize.sizeText, owner.context);
        Log.i("JuAdView", (new StringBuffer()).append("JuAdUtil.AD_SERVER_URL = ").append(AdViewSize.sizeText).toString());
        Log.i("JuAdView", (new StringBuffer()).append("adResponseUrl = ").append(tmp).toString());
        return tmp;
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        String s = (String)obj;
        // A null or empty response counts as no ad: all child views are removed and the listener's
        // b() is called.
        if(s == null || s.equals(""))
        {
            owner.removeAllViews();
            if(owner.listener != null)
                owner.listener.b();
        } else
        if(owner.isActive)
        {
            String s2 = h.extractField(s, "HIAD.app_package_name=");
            Map map = owner.adManager.getRunningProcessMap();
            Log.i("JuAdView", (new StringBuffer()).append("appPackageName = ").append(s2).append(", processMap = ").append(map).toString());
            // When the advertised package is already a key in the running process map, nothing is
            // shown and scheduleRotate is called with zero delay instead of rotateDelay.
            if(map != null && map.containsKey(s2))
            {
                Log.i("JuAdView", "curr app exist!");
                owner.scheduleRotate(0L);
            } else
            {
                owner.canBeClosed = h.parseCanBeClosed(s);
                AdViewSize.hiad2ext = h.isOpenByOutside(s);
                Log.i("JuAdView", (new StringBuffer()).append("JuAdUtil.openByOutSide = ").append(AdViewSize.hiad2ext).toString());
                h.registerActionTask(s);
                owner.pushSubView();
                // The container from the previous ad is removed before it is added again with
                // screen-sized, centred layout; on the first ad it is still null and is created
                // here.
                owner.removeView(owner.container);
                if(owner.container == null)
                    owner.container = new RelativeLayout(owner.getContext());
                RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(owner.screenWidth, owner.screenHeight);
                layoutparams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                owner.addView(owner.container, layoutparams2);
                owner.setVisibility(View.VISIBLE);
                owner.webView.showBannerHtml(s);
                owner.startBannerAnimation();
                owner.scheduleRotate(owner.rotateDelay);
            }
        }
    }

    AdFetchTask(h animatedwebview)
    {
        super();
        owner = animatedwebview;
    }

    final h owner;
}
