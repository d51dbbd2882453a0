/*
 * Builds a scrolling form that shows a mail draft's recipient, subject and content, and asks for
 * the sender's own address and a signature. onCreate takes the draft from the session's click
 * object and builds all views. onClick then checks the address. If the check passes, it schedules
 * a DismissListener on NorviViaAdView's shared scheduler with the session's gateway URL and
 * cancels the dialog. If the check fails, it shows an alert and leaves the form open.
 */
package com.norvivia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

/**
 * 邮件对话框：校验我的邮箱后提交发送
 */
final class MailDialog extends Dialog implements View.OnClickListener {

	private MailDraft data;
	/**
	 * Set in onCreate from session.click, not from the constructor argument, and read by every
	 * label that shows draft text.
	 */
	MailDraft mail;
	/**
	 * Both fields are created in onCreate, so onClick relies on onCreate having run first.
	 */
	EditText emailField;
	EditText nameField;

	/**
	 * Must be non-null with a gateway when a valid address is sent, since onClick dereferences
	 * session.gateway.url.
	 */
	private AdData session = null;

	MailDialog(MailDraft click, Context context, AdData session) {
		super(context);
		data = click;
		this.session = session;
	}

	private Dialog createAlert(String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
		dialog.setMessage(message);
		dialog.setPositiveButton("确定", null);
		return dialog.create();
	}

	@Override
	public final void onClick(View view) {
		// The address is trimmed before any check, so input made only of spaces counts as empty,
		// and "  a@b " is checked as "a@b".
		String emailAddress = emailField.getText().toString().trim();
		if (emailAddress.length() == 0) {
			createAlert("我的邮箱不能为空").show();
		} else if (emailAddress.length() > 50) {
			createAlert("我的邮箱长度不能超过50个字符").show();
		} else if (emailAddress.indexOf("@") == -1
				&& emailAddress.indexOf("＠") == -1) {
			// Only the presence of an ASCII or full-width at sign is checked: "user＠host" passes,
			// while "userhost" gets the format alert.
			createAlert("我的邮箱格式错误").show();
		} else {
			// With a zero delay the listener runs as soon as the shared scheduler can take it;
			// cancel() follows at once without waiting for it.
			NorviViaAdView.scheduler.schedule(new DismissListener(this,
					this, session.gateway.url), 0, TimeUnit.SECONDS);
			cancel();
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getContext();
		// session.click must be a MailDraft, or this cast throws.
		mail = (MailDraft) session.click;

		// The ScrollView holds one vertical LinearLayout, and each row sits in its own default
		// horizontal LinearLayout, so long content can scroll.
		ScrollView sv = new ScrollView(getContext());

		LinearLayout mLinear = new LinearLayout(getContext());

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		mLinear.setLayoutParams(params);
		mLinear.setOrientation(LinearLayout.VERTICAL);
		mLinear.setPadding(5, 3, 5, 0);
		sv.addView(mLinear);

		LinearLayout recipientLayout = new LinearLayout(getContext());
		LinearLayout emailLayout = new LinearLayout(getContext());
		LinearLayout nameLayout = new LinearLayout(getContext());
		LinearLayout contentLayout = new LinearLayout(getContext());
		LinearLayout subjectLayout = new LinearLayout(getContext());
		LinearLayout sendLayout = new LinearLayout(getContext());

		TextView recipientLabel = new TextView(getContext());

		recipientLabel.setText("收件人：" + mail.recipient);
		recipientLayout.addView(recipientLabel);
		mLinear.addView(recipientLayout);

		// The red asterisk marks the address as required; onClick applies no check to the
		// signature.
		TextView starMark = new TextView(getContext());
		starMark.setText("*");
		starMark.setTextColor(Color.RED);
		emailLayout.addView(starMark);

		TextView emailLabel = new TextView(getContext());

		emailLabel.setText("我的邮箱：");
		emailLayout.addView(emailLabel);

		emailField = new EditText(getContext());

		emailLayout.addView(emailField, params2);
		mLinear.addView(emailLayout);
		emailField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				50) });

		TextView nameLabel = new TextView(getContext());

		nameLabel.setText("签　名：");
		nameLayout.addView(nameLabel);

		nameField = new EditText(getContext());

		nameLayout.addView(nameField, params3);

		mLinear.addView(nameLayout);
		// The signature is limited to 20 characters by this filter alone.
		nameField.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				20) });

		TextView subjectLabel = new TextView(getContext());

		subjectLabel.setText("主　题：" + mail.subject);
		subjectLayout.addView(subjectLabel);

		mLinear.addView(subjectLayout);

		TextView contentLabel = new TextView(getContext());
		contentLabel.setText(mail.content);
		contentLayout.addView(contentLabel);

		mLinear.addView(contentLayout);

		Button sendButton = new Button(getContext());

		sendButton.setText("发送邮件");
		sendButton.setOnClickListener(this);
		sendLayout.addView(sendButton, params5);
		mLinear.addView(sendLayout);

		mLinear.setBackgroundColor(Color.BLACK);
		setContentView(sv);

		setContentView(sv);
		// Set after the content so the window spans the screen's width while its height follows
		// the form.
		WindowManager.LayoutParams params7 = getWindow().getAttributes();
		params7.height = LayoutParams.WRAP_CONTENT;
		params7.width = LayoutParams.FILL_PARENT;
		getWindow().setAttributes(params7);
	}
}
