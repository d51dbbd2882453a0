/*
 * Shows the page's JavaScript alert, confirm and prompt as native dialogs on the owner's activity.
 * Each button listener answers the JsResult or JsPromptResult it holds, and load progress goes to
 * the activity's window progress. All three dialog handlers return true, so WebView waits for
 * these listeners instead of showing its own dialog. A finished load sends what 1 to the owner's
 * handler.
 */
package com.cymefen.autoquery;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

final class WebViewChromeClient extends WebChromeClient {
	final QueryContext owner;

	WebViewChromeClient(QueryContext queryContext) {
		owner = queryContext;
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		builder.setTitle(R.string.js_alert);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok,
				new AlertOkListener(this, result));
		// Not cancelable, so Back cannot close the dialog and OK, which confirms the result, is
		// the only way out.
		builder.setCancelable(false);
		builder.create();
		builder.show();

		return true;
	}

	@Override
	public final boolean onJsConfirm(WebView view, String url, String message,
			JsResult result) {

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		builder.setTitle(R.string.js_confirm);
		builder.setMessage(message);
		builder.setPositiveButton(android.R.string.ok,
				new ConfirmOkListener(this, result));
		// Cancel sits in the neutral slot; since the dialog is not cancelable, one of the two
		// buttons must answer the confirm.
		builder.setNeutralButton(android.R.string.cancel,
				new ConfirmCancelListener(this, result));
		builder.setCancelable(false);
		builder.create();
		builder.show();

		return true;
	}

	@Override
	public final boolean onJsPrompt(WebView view, String url, String message,
			String defaultValue, JsPromptResult result) {

		LayoutInflater factory = LayoutInflater.from(owner.activity);
		final View v = factory.inflate(R.layout.js_prompt_dialog, null);
		((TextView) v.findViewById(R.id.dialog_text)).setText(message);
		((EditText) v.findViewById(R.id.dialog_edit))
				.setText(defaultValue);

		AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
		builder.setTitle(R.string.js_prompt);
		builder.setView(v);
		builder.setPositiveButton(android.R.string.ok,
				new PromptOkListener(this, v, result));
		builder.setNegativeButton(android.R.string.cancel,
				new PromptCancelListener(this, result));
		// The prompt stays cancelable, so this listener answers it when the dialog is closed
		// without a button.
		builder.setOnCancelListener(new PromptDismissListener(this, result));
		builder.create();
		builder.show();

		return true;
	}

	@Override
	public final void onProgressChanged(WebView view, int progress) {
		// WebView reports 0 to 100 while the window progress scale runs to 10000, so 50 becomes
		// 5000.
		owner.activity.setProgress(progress * 100);
		if (progress == 100) {
			// Sent once the page reports 100 percent, telling the owner's handler that loading has
			// finished.
			owner.handler.sendEmptyMessage(1);
		}

		super.onProgressChanged(view, progress);
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
}
