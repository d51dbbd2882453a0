/*
 * Cancels the page's JavaScript prompt when its dialog is cancelled without a button, for example
 * with Back, so the pending prompt still gets an answer.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptDismissListener implements DialogInterface.OnCancelListener {
	private final JsPromptResult result;

	final WebViewChromeClient owner;

	PromptDismissListener(WebViewChromeClient owner, JsPromptResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
