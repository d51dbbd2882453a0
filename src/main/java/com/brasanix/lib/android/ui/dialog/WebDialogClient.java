/*
 * WebViewClient for WebDialog. It shows the dialog's progress overlay when a page starts loading
 * and hides it when the page finishes.
 */
package com.brasanix.lib.android.ui.dialog;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebDialogClient extends WebViewClient {

	// 对话框
	final WebDialog dialog;

	WebDialogClient(WebDialog dialog) {
		this.dialog = dialog;
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		dialog.layout.setVisibility(View.GONE);
	};

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		dialog.layout.setVisibility(View.VISIBLE);
	};
}
