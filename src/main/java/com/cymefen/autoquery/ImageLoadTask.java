/*
 * Loads the captcha image: for "粤" and "沪" it first fetches a session cookie, then tries up to
 * three downloads from the vcode URL and posts ImageResultUpdater to the UI thread.
 */
package com.cymefen.autoquery;

final class ImageLoadTask implements Runnable {

	private final String value;

	final AutoQuery owner;

	ImageLoadTask(AutoQuery owner, String value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public final void run() {
		if (value.equals("粤") || value.equals("沪")) {
			owner.plateQuery.fetchCookie(value);
		}
		// Cleared first so that if all three attempts fail, ImageResultUpdater sees null rather
		// than an older bitmap.
		owner.captchaBitmap = null;
		for (int i = 0; i < 3; ++i) {
			owner.captchaBitmap = owner.plateQuery.fetchImage(owner.plateQuery
					.getVcodeUrl());

			if (owner.captchaBitmap != null) {
				break;
			}
		}

		ImageResultUpdater imageResultUpdater = new ImageResultUpdater(this);
		owner.runOnUiThread(imageResultUpdater);
	}
}
