/*
 * Dialog for typing a short text and handing it to a PublishCallback. onCreate wires three helpers
 * that share maxLength and the callback. InputCounterWatcher keeps the counter current,
 * InputSubmitListener validates and publishes, and InputCancelListener closes the dialog.
 */
package com.brasanix.lib.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.callback.PublishCallback;
import com.brasanix.lib.android.text.format.ResourceFormatter;

public final class InputDialog extends Dialog {

	PublishCallback listener;
	// 最大字符
	int maxLength;
	// 输入提示
	private int hintRes;
	// 标题
	private int titleRes;

	/**
	 * maxLength is the limit shown in the counter and checked on submit. titleRes is applied as
	 * the dialog title in onCreate.
	 */
	public InputDialog(Context context, int titleRes, PublishCallback listener, int maxLength) {
		super(context);
		this.titleRes = titleRes;
		this.listener = listener;
		this.maxLength = maxLength;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_lib_dialog_publish_words); // 指定对话框外观
		setTitle(titleRes); // 设置对话框标题

		// 获取对话框的控件
		final EditText inputText = (EditText) findViewById(R.id.mc_forum_input_edit);
		final Button submitButton = (Button) findViewById(R.id.mc_forum_input_submit);
		final TextView inputHint = (TextView) findViewById(R.id.mc_forum_input_hint);
		// A hintRes of 0 keeps whatever hint the layout defines.
		if (hintRes != 0)
			inputHint.setText(hintRes);
		final TextView counterHint = (TextView) findViewById(R.id.mc_forum_input_counter);
		// The counter starts at the full limit, since the field begins empty.
		counterHint.setText(ResourceFormatter.formatString(
				R.string.mc_lib_words_left,
				new String[] { new StringBuilder(String.valueOf(maxLength)).toString() },
				getContext()));
		final Button cancelButton = (Button) findViewById(R.id.mc_forum_input_cancel);

		// 提交
		submitButton.setOnClickListener(new InputSubmitListener(this, inputText,
				counterHint, cancelButton));

		// 取消对话框
		cancelButton.setOnClickListener(new InputCancelListener(this));

		// 统计剩余字符
		inputText
				.addTextChangedListener(new InputCounterWatcher(this, inputText, counterHint));
	}
}
