/*
 * Answers a page's JavaScript prompt with the text in the dialog_edit field when OK is pressed;
 * the view is the one WebViewChromeClient.onJsPrompt inflated and filled with the default value.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptOkListener implements DialogInterface.OnClickListener {
	private final JsPromptResult result;
	private final View view;

	final WebViewChromeClient owner;

	PromptOkListener(WebViewChromeClient owner, View view, JsPromptResult result) {
		this.owner = owner;
		this.view = view;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		String value = ((EditText) view.findViewById(R.id.dialog_edit))
				.getText().toString();

		result.confirm(value);
	}
}
