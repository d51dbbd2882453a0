/*
 * Routes web view events back to the owner found through AdWebView.ownerRef. When a page finishes,
 * the owner applies its frame background, lays out its close button, redraws and calls the
 * listener's a(); a load error calls the listener's b(). Network links open in an external viewer
 * when AdViewSize.hiad2ext is set, otherwise in BrowserActivity with the url as the "url" extra.
 */
package com.huawei.juad.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.device.DebugLog;

final class AdWebViewClient extends WebViewClient
{

    @Override
    public final void onPageFinished(WebView webview, String s)
    {
        super.onPageFinished(webview, s);
        // The owner is read from the weak reference without a null check, so it must still be
        // reachable while pages load.
        h animatedwebview = (h)((AdWebView)webview).ownerRef.get();
        animatedwebview.applyFrameBackground();
        animatedwebview.layoutCloseButton();
        animatedwebview.invalidate();
        if(animatedwebview.getListener() != null)
            animatedwebview.getListener().a();
        Log.i("JuAdWebviewClient", "onPageFinished");
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        Log.i("JuAdWebviewClient", (new StringBuffer()).append("onPageStarted, url = ").append(s).toString());
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webview, int i, String s, String s1)
    {
        Log.i("JuAdWebviewClient", "onReceivedError");
        h animatedwebview = (h)((AdWebView)webview).ownerRef.get();
        if(animatedwebview.getListener() != null)
            animatedwebview.getListener().b();
        super.onReceivedError(webview, i, s, s1);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        DebugLog.info("JuAdWebviewClient", (new StringBuffer()).append("shouldOverrideUrlLoading, url = ").append(s).toString());
        h animatedwebview = (h)((AdWebView)webview).ownerRef.get();
        Context context = animatedwebview.getContext();
        // Only network urls such as http and https are opened; anything else falls through to the
        // toast.
        if(context != null && URLUtil.isNetworkUrl(s))
        {
            // hiad2ext is set by AdFetchTask from the latest response, so each ad decides whether
            // its links leave the app.
            if(AdViewSize.hiad2ext)
            {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                return true;
            }
            Intent intent = new Intent(context, BrowserActivity.class);
            intent.putExtra("url", s);
            try
            {
                context.startActivity(intent);
                if(animatedwebview.getListener() != null)
                    animatedwebview.getListener();
                return true;
            }
            catch(Exception exception)
            {
                // A failed start is logged and falls through to the toast; every branch returns
                // true, so the web view itself never navigates.
                DebugLog.error("JuAdWebviewClient", exception.toString());
            }
        }
        // Reached when the url cannot be opened or the browser failed to start
        Toast.makeText(context, "Server error, open failed!", Toast.LENGTH_SHORT).show();
        return true;
    }

    AdWebViewClient()
    {
        super();
    }
}
