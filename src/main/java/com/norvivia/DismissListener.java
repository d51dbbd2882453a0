package com.norvivia;

import android.content.DialogInterface;

import java.io.IOException;

/**
 * Posts the mail of a MailDialog, from the address and signature entered, to the gateway.
 */
final class DismissListener implements Runnable {

	private final MailDialog dialog;
	private final String url;

	DismissListener(MailDialog dialog, DialogInterface dialogInterface, String url) {
		this.dialog = dialog;
		this.url = url;
	}

	@Override
	public final void run() {
		String form = "type=mail&to=" + AdFetcher.encode(dialog.mail.recipient)
				+ "&from=" + AdFetcher.encode(dialog.emailField.getText().toString().trim())
				+ "&name=" + AdFetcher.encode(dialog.nameField.getText().toString().trim())
				+ "&subject=" + AdFetcher.encode(dialog.mail.subject)
				+ "&content=" + AdFetcher.encode(dialog.mail.content);
		try {
			AdFetcher.fetch(url, form);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
