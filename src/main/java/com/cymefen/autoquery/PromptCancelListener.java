/*
 * Cancels a page's JavaScript prompt when the cancel button of the dialog from
 * WebViewChromeClient.onJsPrompt is pressed, so the script's prompt() returns null.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener implements DialogInterface.OnClickListener {
	private final JsPromptResult result;

	final WebViewChromeClient owner;

	PromptCancelListener(WebViewChromeClient owner, JsPromptResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
