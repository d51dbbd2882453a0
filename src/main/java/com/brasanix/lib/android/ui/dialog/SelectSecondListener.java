package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class SelectSecondListener implements android.view.View.OnClickListener {

	// 父窗口
	final ChoiceDialog dialog;

	SelectSecondListener(ChoiceDialog target) {
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		// Same styling and load id as the non-"0" branch in ChoiceDialog.onCreate.
		dialog.firstButton.setBackgroundResource(2130837539);
		dialog.secondButton.setBackgroundResource(2130837693);
		dialog.loadChoices(1);
	}

}
