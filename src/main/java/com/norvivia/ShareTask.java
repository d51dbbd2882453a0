package com.norvivia;

import android.content.Context;

import java.io.IOException;

/**
 * Posts a share form, with the ad's report, to the gateway.
 */
final class ShareTask implements Runnable {

	private final ShareActivity activity;
	private final String url;

	ShareTask(ShareActivity activity, Context context, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		String form = "type=share&to=" + AdFetcher.encode(activity.recipientInput.getText().toString().trim())
				+ "&from=" + AdFetcher.encode(activity.senderInput.getText().toString().trim())
				+ "&name=" + AdFetcher.encode(activity.signatureInput.getText().toString().trim())
				+ "&subject=" + AdFetcher.encode(activity.adData.report.subject)
				+ "&content=" + AdFetcher.encode(activity.adData.report.content);
		try {
			AdFetcher.fetch(url, form);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
