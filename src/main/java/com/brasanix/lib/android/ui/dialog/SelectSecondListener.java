/*
 * Click listener that sets the group-1 backgrounds on both ChoiceDialog buttons, as onCreate does
 * for any other choice, and loads group 1 into the grid.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import com.brasanix.lib.android.R;

final class SelectSecondListener implements android.view.View.OnClickListener {

	// 父窗口
	final ChoiceDialog dialog;

	SelectSecondListener(ChoiceDialog target) {
		this.dialog = target;
	}

	@Override
	public void onClick(View v) {
		dialog.firstButton.setBackgroundResource(R.drawable.mc_lib_boy_h);
		dialog.secondButton.setBackgroundResource(R.drawable.mc_lib_girl_n);
		dialog.loadChoices(1);
	}

}
