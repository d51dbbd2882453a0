package com.cymefen.autoquery;

import android.graphics.Bitmap;

/**
 * Fetches a city query's captcha off the UI thread, then shows it there while that query is still
 * the one on screen; a failed fetch clears the image.
 */
final class CaptchaLoadTask implements Runnable {
	final AutoQuery owner;
	private final String url;
	private Bitmap bitmap;
	private boolean fetched;

	CaptchaLoadTask(AutoQuery owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void run() {
		if (!fetched) {
			bitmap = AutoQuery.downloadBitmap(url);
			fetched = true;
			owner.runOnUiThread(this);
		} else if (owner.cityQuery != null && url.equals(owner.cityQuery.getVcodeUrl())) {
			owner.captchaImage.setImageBitmap(bitmap);
		}
	}
}
