/*
 * Reload-button listener for WebDialog. It loads the dialog's original URL again, not the page the
 * user may have navigated to.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import android.webkit.WebView;

final class ReloadClickListener implements View.OnClickListener {

	// 父页面
	final WebDialog dialog;

	// Web视图
	private final WebView webView;

	/**
	 * 构造点击监听
	 * 
	 * @param dialog
	 *            父页面
	 * @param webView
	 *            Web视图
	 */
	ReloadClickListener(final WebDialog dialog, final WebView webView) {
		this.dialog = dialog;
		this.webView = webView;
	}

	@Override
	public void onClick(View v) {
		webView.loadUrl(dialog.url);
	}

}
