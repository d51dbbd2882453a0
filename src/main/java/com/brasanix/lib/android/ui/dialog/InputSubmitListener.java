/*
 * Submit handler for InputDialog. It checks the text, then either shows a prompt or publishes it.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.text.format.ResourceFormatter;

final class InputSubmitListener implements View.OnClickListener {

	// 父对话框
	final InputDialog dialog;

	// 输入框
	private final EditText input;

	// 统计字符
	private final TextView counter;

	// 取消按钮
	private final Button cancelButton;

	InputSubmitListener(InputDialog dialog, EditText input, TextView counter,
			Button cancelButton) {
		this.dialog = dialog;
		this.input = input;
		this.counter = counter;
		this.cancelButton = cancelButton;
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString();
		// Empty text only sets the input hint. Text over maxLength replaces the counter with the
		// limit tip, for example 150 characters against a limit of 140.
		if (text == null || text.equals("")) {
			input.setHint(R.string.mc_lib_say_something);
		} else if (dialog.maxLength - input.getText().length() < 0) {
			counter.setText(ResourceFormatter
					.formatString(R.string.mc_lib_publish_words_tip,
							new String[] { new StringBuilder(String.valueOf(
									dialog.maxLength)).toString() },
							dialog.getContext()));
		} else {
			// Hiding both buttons and showing the progress view blocks repeat submits. Nothing
			// here restores them or dismisses the dialog after publish.
			v.setVisibility(View.INVISIBLE);
			cancelButton.setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.mc_forum_input_progress).setVisibility(
					View.VISIBLE);
			dialog.listener.publish(text);
		}
	}

}
