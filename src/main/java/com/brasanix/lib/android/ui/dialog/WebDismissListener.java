/*
 * Close-button listener that dismisses the WebDialog it was built with.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class WebDismissListener implements View.OnClickListener {

	// 父页面
	final WebDialog dialog;

	WebDismissListener(WebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 关闭
		dialog.dismiss();
	}

}
