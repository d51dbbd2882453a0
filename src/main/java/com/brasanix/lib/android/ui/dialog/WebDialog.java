/*
 * Dialog that shows a URL in a WebView with a progress overlay, a reload button and a close
 * button. WebDialogClient toggles the overlay, and ReloadClickListener reloads from the url field.
 */
package com.brasanix.lib.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.brasanix.lib.android.R;

/**
 * 网页对话框
 */
public final class WebDialog extends Dialog {

	// Web布局
	RelativeLayout layout;

	// 链接
	String url;

	/**
	 * 构造Web对话框
	 * 
	 * @param context
	 *            上下文
	 * @param url
	 *            链接
	 */
	public WebDialog(Context context, String url) {
		super(context, R.style.mc_lib_dialog);
		this.url = url;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_lib_dialog_webview);

		// 取得控件
		WebView webView = (WebView) findViewById(R.id.source);
		Button reloadButton = (Button) findViewById(R.id.reloadButton);
		Button closeButton = (Button) findViewById(R.id.closeButton);
		// layout is kept in a field because WebDialogClient shows and hides it during page loads,
		// so it must be set before loadUrl.
		layout = (RelativeLayout) findViewById(R.id.progressLayout);

		// 设置
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		// Setting the client before loadUrl means the first load also shows and hides the overlay.
		webView.setWebViewClient(new WebDialogClient(this));
		webView.loadUrl(url);
		reloadButton.setOnClickListener(new ReloadClickListener(this, webView));
		closeButton.setOnClickListener(new WebDismissListener(this));
	}
}
