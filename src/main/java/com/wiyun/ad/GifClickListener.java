package com.wiyun.ad;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/** A click on the ad opens its click URL, as its click type when it has one, and closes the ad. */
final class GifClickListener implements View.OnClickListener {
	final SpotAd spotAd;

	GifClickListener(SpotAd spotAd) {
		this.spotAd = spotAd;
	}

	public final void onClick(View view) {
		String clickUrl = spotAd.getIntent().getStringExtra("clickURL");
		String clickMime = spotAd.getIntent().getStringExtra("clickMime");
		if (!TextUtils.isEmpty(clickUrl)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (TextUtils.isEmpty(clickMime))
				intent.setData(Uri.parse(clickUrl));
			else
				intent.setDataAndType(Uri.parse(clickUrl), clickMime);
			spotAd.startActivity(intent);
		}
		spotAd.showCountdown(false, 0, spotAd);
		spotAd.finish();
	}
}
