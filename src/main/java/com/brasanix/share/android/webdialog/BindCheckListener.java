package com.brasanix.share.android.webdialog;

import android.content.DialogInterface;

final class BindCheckListener implements DialogInterface.OnDismissListener {
	final ShareWebDialog dialog;

	BindCheckListener(ShareWebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface d) {
		// A network call may not run on the UI thread.
		new BindCheckThread(dialog).start();
	}
}
