package com.cymefen.autoquery;

import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

/**
 * The result page's script object "demo": its back button leaves the page as the Back key does.
 */
final class OwnerHolder implements Runnable {

	final QueryContext owner;

	OwnerHolder(QueryContext owner) {
		this.owner = owner;
	}

	@JavascriptInterface
	public void back() {
		// Called on the page's script thread; views may only be touched on the UI thread.
		owner.activity.runOnUiThread(this);
	}

	@Override
	public final void run() {
		owner.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
