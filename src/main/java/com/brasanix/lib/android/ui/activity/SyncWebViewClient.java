/*
 * Ties the sync guide screen's WebView to its progress state: page start calls
 * owner.notifyDataChanged(), and page finish calls owner.refresh2().
 */
package com.brasanix.lib.android.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SyncWebViewClient extends WebViewClient {
    final MCLibGuideSyncActivity owner;

    SyncWebViewClient(MCLibGuideSyncActivity activity) {
        owner = activity;
    }

    @Override
    public final void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        owner.refresh2();
    }

    @Override
    public final void onPageStarted(WebView webview, String s, Bitmap bitmap) {
        super.onPageStarted(webview, s, bitmap);
        owner.notifyDataChanged();
    }

    /**
     * Loading the URL in the same WebView and returning true keeps link navigation inside it
     * instead of handing the link to another app.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        webview.loadUrl(s);
        return true;
    }
}
