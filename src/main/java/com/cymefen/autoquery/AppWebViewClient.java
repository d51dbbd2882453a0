/*
 * Forwards WebView load failures to the owner's handler as message code 2 carrying the error
 * description, and keeps every clicked link loading inside the same WebView.
 */
package com.cymefen.autoquery;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AppWebViewClient extends WebViewClient {
	final QueryContext owner;

	AppWebViewClient(QueryContext helper) {
		this.owner = helper;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		Message m = new Message();
		m.what = 2;
		m.obj = description;
		this.owner.handler.sendMessage(m);
	}



	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView this client already handled the URL, so it does not
		// start another app.
		return true;
	}
}
