package com.wiyun.ad;

import android.view.KeyEvent;
import android.view.View;

/** Back closes the GIF ad when it may be closed. */
final class GifKeyListener implements View.OnKeyListener {
	final SpotAd spotAd;

	GifKeyListener(SpotAd spotAd) {
		this.spotAd = spotAd;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		if (event.getAction() == KeyEvent.ACTION_UP && spotAd.closable) {
			spotAd.showCountdown(false, 0, spotAd);
			spotAd.finish();
		}
		return true;
	}
}
