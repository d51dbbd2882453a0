/*
 * Confirms a page's JavaScript confirm when OK is pressed in the dialog from
 * WebViewChromeClient.onJsConfirm, so the script's confirm() returns true.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmOkListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	final WebViewChromeClient owner;

	ConfirmOkListener(WebViewChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	};
}
