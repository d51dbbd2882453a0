/*
 * Progress dialog for the APK download that consumes every key press itself.
 */
package com.cymefen.autoquery;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;

final class DownloadProgressDialog extends ProgressDialog {
	final UpdateChecker owner;

	DownloadProgressDialog(UpdateChecker owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Key code 4 is Android's back key, which dismisses and cancels the dialog; returning true
		// means no key reaches the default handling.
		if (keyCode == 4) {
			owner.progressDialog.dismiss();
			this.cancel();
		}
		return true;
	}
}
