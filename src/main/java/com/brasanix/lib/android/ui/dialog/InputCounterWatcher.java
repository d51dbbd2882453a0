/*
 * Text watcher for InputDialog that updates the remaining-characters counter after each edit. It
 * turns the counter red once the text is over the limit.
 */
package com.brasanix.lib.android.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

final class InputCounterWatcher implements TextWatcher {

	// 父对话框
	final InputDialog dialog;

	// 输入框
	private final EditText input;

	// 统计字符
	private final TextView counter;

	InputCounterWatcher(InputDialog dialog, EditText input, TextView counter) {
		this.dialog = dialog;
		this.input = input;
		this.counter = counter;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The remaining count is maxLength minus the current length, and it can go negative. With
		// a limit of 140, 150 characters show -10 in red, and exactly 140 show 0 in white.
		int length = dialog.maxLength - input.getText().length();
		if (length < 0) {
			counter.setTextColor(dialog.getContext().getResources()
					.getColor(R.color.mc_lib_red));
		} else {
			counter.setTextColor(dialog.getContext().getResources()
					.getColor(R.color.mc_lib_white));
		}
		counter.setText(ResourceFormatter.formatString(
				R.string.mc_lib_words_left,
				new String[] { new StringBuilder(String.valueOf(length))
						.toString() }, dialog.getContext()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
