package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class SelectFirstListener implements android.view.View.OnClickListener {

	// 父窗口
	final ChoiceDialog dialog;

	SelectFirstListener(ChoiceDialog target) {
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		// Same styling and load id as the "0" branch in ChoiceDialog.onCreate.
		dialog.firstButton.setBackgroundResource(2130837540);
		dialog.secondButton
				.setBackgroundResource(2130837692);
		dialog.loadChoices(0);
	}

}
