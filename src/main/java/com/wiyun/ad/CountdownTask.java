package com.wiyun.ad;

import java.util.TimerTask;

/** Each second shows the seconds left; at none the ad has run and closes. */
final class CountdownTask extends TimerTask {
	final SpotAd spotAd;

	CountdownTask(SpotAd spotAd) {
		this.spotAd = spotAd;
	}

	public final void run() {
		spotAd.runOnUiThread(new Runnable() {
			public void run() {
				if (spotAd.countdownView == null)
					return;
				if (spotAd.countdownSeconds <= 0) {
					spotAd.finished = true;
					spotAd.showCountdown(false, 0, spotAd);
					spotAd.finish();
				} else {
					spotAd.countdownView.setText(String.format(spotAd.countdownText, spotAd.countdownSeconds--));
				}
			}
		});
	}
}
