/*
 * A WebView that takes the markup out of a document.write(" call in the ad response and loads it
 * as a standalone HTML page. It enables JavaScript and uses AdWebViewClient for page events. It
 * keeps a weak reference to its owner, which the client reads back to reach it.
 */
package com.huawei.juad.android;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.huawei.juad.android.device.DebugLog;

import java.lang.ref.WeakReference;

public final class AdWebView extends WebView
{

    public final synchronized void showBannerHtml(String content)
    {
        DebugLog.info("JuAdWebView", (new StringBuffer()).append("showAdBanner webviewUrl====").append(content).toString());
        int begin = content.indexOf("document.write(");
        int end = content.indexOf("\")");
        // Example: for document.write("<b>ad</b>") begin becomes 0 + 16 and end 25, giving
        // <b>ad</b>; if either marker is missing nothing is loaded and the previous page stays.
        if(begin >= 0 && end >= 0)
        {
            begin += "document.write(\"".length();
            String webviewUrl = content.substring(begin, end);
            String s = (new StringBuffer("<html><body>")).append(webviewUrl).append("</body></html>").toString();
            loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        }
    }

    public AdWebView(Context context, WeakReference ownerRef)
    {
        super(context);
        this.ownerRef = ownerRef;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");
        webClient = new AdWebViewClient();
        setWebViewClient(webClient);
        setBackgroundColor(0xff000000);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        Log.i("testua", (new StringBuffer()).append("getSettings().getUserAgentString() = ").append(getSettings().getUserAgentString()).toString());
    }

    private AdWebViewClient webClient;
    public WeakReference ownerRef;
}
