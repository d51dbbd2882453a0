package com.norvivia;

import android.app.Activity;

/**
 * Subject and content start empty. Recipient stays null until assigned.
 * As a click handler, it is filled from the to, subject and content elements and shows a
 * MailDialog.
 */
final class MailDraft extends AdClickHandler {
	String recipient;
	String subject;
	String content;

	MailDraft() {
		subject = "";
		content = "";
	}

	@Override
	void handleEnd(String tag, String text) {
		if (tag.equals("to")) {
			recipient = text;
		} else if (tag.equals("subject")) {
			subject = text;
		} else if (tag.equals("content")) {
			content = text;
		}
	}

	@Override
	void handleClick(Activity activity, AdData adData) {
		new MailDialog(this, activity, adData).show();
	}
}
