/*
 * Click listener that closes the ChoiceDialog it was built with by calling dismiss.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class ChoiceDismissListener implements View.OnClickListener {
	final ChoiceDialog dialog;

	ChoiceDismissListener(ChoiceDialog target) {
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
