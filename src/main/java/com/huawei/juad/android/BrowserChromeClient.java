package com.huawei.juad.android;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;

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
		if(activity.progressBar != null) {
			if(newProgress < 100) {
				if(activity.progressBar.getVisibility() != View.VISIBLE){
					activity.progressBar.setVisibility(View.VISIBLE);
				}
				activity.progressBar.setProgress(newProgress);
			} else {
				activity.progressBar.setVisibility(View.INVISIBLE);
				activity.b_3.invalidate();
			}
		}
	}

	@Override
	public final boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
		((WebView.WebViewTransport)resultMsg.obj).setWebView(view);
		resultMsg.sendToTarget();
		return true;
	}
}
