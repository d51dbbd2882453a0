package com.brasanix.share.android.webdialog;

import android.view.View;
import android.webkit.WebView;

final class ReloadClickListener implements View.OnClickListener {
	final ShareWebDialog dialog;
	private final WebView webView;

	ReloadClickListener(ShareWebDialog dialog, WebView webView) {
		this.dialog = dialog;
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		webView.loadUrl(dialog.url);
	}
}
