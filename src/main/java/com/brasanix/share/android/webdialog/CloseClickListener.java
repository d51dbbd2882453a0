package com.brasanix.share.android.webdialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final ShareWebDialog dialog;

	CloseClickListener(ShareWebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
