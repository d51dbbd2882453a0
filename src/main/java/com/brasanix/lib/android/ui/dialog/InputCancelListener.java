/*
 * Cancel-button listener for InputDialog that dismisses the dialog without publishing any text.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class InputCancelListener implements View.OnClickListener {

	// 父对话框
	final InputDialog dialog;

	InputCancelListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	// 取消对话框
	public void onClick(View v) {
		dialog.dismiss();
	}

}
