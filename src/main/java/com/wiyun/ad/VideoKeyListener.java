package com.wiyun.ad;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/** Back stops the video and closes the ad when it may be closed. */
final class VideoKeyListener implements View.OnKeyListener {
	final SpotAd spotAd;
	final Activity activity;

	VideoKeyListener(SpotAd spotAd, Activity activity) {
		this.spotAd = spotAd;
		this.activity = activity;
	}

	public final boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return false;
		if (event.getAction() == KeyEvent.ACTION_UP && spotAd.closable) {
			spotAd.showCountdown(false, 0, activity);
			if (spotAd.mediaPlayer != null)
				spotAd.mediaPlayer.stop();
			activity.finish();
		}
		return true;
	}
}
