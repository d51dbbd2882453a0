/*
 * Confirms a page's JavaScript alert when OK is pressed in the dialog built by
 * WebViewChromeClient.onJsAlert, so the page's script can go on.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertOkListener implements DialogInterface.OnClickListener {
	private final JsResult result;
	
	final WebViewChromeClient owner;

	AlertOkListener(WebViewChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	};
}
