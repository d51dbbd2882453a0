/*
 * Chrome callbacks for BrowserActivity. They mirror page-load progress into the activity's
 * progress bar. They also answer new-window requests with a WebView that is never added to a
 * layout and whose navigations are sent back into the page that asked. The constructor hands the
 * interface on to the base class c.
 */
package com.huawei.juad.android;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.a.a;
import org.apache.cordova.c;

final class BrowserChromeClient extends c {
	
    final BrowserActivity activity;

	BrowserChromeClient(BrowserActivity baseActivity, a cordovaInterface) {
		super(cordovaInterface);
		this.activity = baseActivity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		// Guards against a callback arriving before onCreate has created the bar.
		if(activity.progressBar != null) {
			if(newProgress < 100) {
				if(activity.progressBar.getVisibility() != View.VISIBLE){
					activity.progressBar.setVisibility(View.VISIBLE);
				}
				activity.progressBar.setProgress(newProgress);
			} else {
				// At 100 the bar is hidden and b_3 is invalidated so the finished page redraws.
				activity.progressBar.setVisibility(View.INVISIBLE);
				activity.b_3.invalidate();
			}
		}
	}

	@Override
	public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		final WebView parent = view;
		WebView popup = new WebView(view.getContext());
		popup.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView w, String url) {
				// Any URL the popup tries to open is loaded in the parent instead. Returning true
				// stops the popup from loading it itself.
				parent.loadUrl(url);
				return true;
			}
		});
		((WebView.WebViewTransport)resultMsg.obj).setWebView(popup);
		resultMsg.sendToTarget();
		return true;
	}
}
