package com.wiyun.ad;

import android.view.MotionEvent;
import android.view.View;

/** A tap on the video is a click on the ad. */
final class VideoTouchListener implements View.OnTouchListener {
	final SpotAd spotAd;

	VideoTouchListener(SpotAd spotAd) {
		this.spotAd = spotAd;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (spotAd.mediaPlayer != null)
				spotAd.mediaPlayer.stop();
			new GifClickListener(spotAd).onClick(view);
		}
		return true;
	}
}
