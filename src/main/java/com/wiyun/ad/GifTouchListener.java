package com.wiyun.ad;

import android.view.MotionEvent;
import android.view.View;

/** A tap beside the GIF closes the ad when it may be closed. */
final class GifTouchListener implements View.OnTouchListener {
	final SpotAd spotAd;

	GifTouchListener(SpotAd spotAd) {
		this.spotAd = spotAd;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && spotAd.closable) {
			spotAd.showCountdown(false, 0, spotAd);
			spotAd.finish();
		}
		return true;
	}
}
