/*
 * Gives the BAIDU slot two showings each time the view reports onAdSwitch; every other callback,
 * failure included, leaves the count as it is.
 */
package com.cymefen.a.ads;

import android.util.Log;

import com.baidu.mobads.AdViewListener;

final class BaiduListener implements AdViewListener {
	final AdBannerManager owner;

	BaiduListener(AdBannerManager paramAdBannerManager) {
		super();
		owner = paramAdBannerManager;
	}

	@Override
	public void onAdReady() {
	}

	@Override
	public void onAdSwitch() {
		Log.e("Baidu:Success To ReceiveAd", "!!!");
		owner.viewLoadCounts[AdNetworkIds.baiduId] = 2;
	}

	@Override
	public void onAdShow() {
	}

	@Override
	public void onAdClick() {
	}

	@Override
	public void onAdFailed(String paramString) {
	}
}
