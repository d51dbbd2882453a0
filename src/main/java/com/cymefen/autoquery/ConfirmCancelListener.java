/*
 * Cancels a page's JavaScript confirm when the cancel button of the dialog from
 * WebViewChromeClient.onJsConfirm is pressed, so the script's confirm() returns false.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
	private final JsResult result;

	final WebViewChromeClient owner;

	ConfirmCancelListener(WebViewChromeClient owner, JsResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
