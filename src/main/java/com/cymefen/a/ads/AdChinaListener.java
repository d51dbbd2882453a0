/*
 * Marks the ADCHINA slot as ready whenever the view receives or refreshes an ad, by setting its
 * viewLoadCounts entry to 2 so that showNextAd may show it twice. Every other callback is empty,
 * so failures leave the count unchanged, and OnRecvSms always returns false.
 */
package com.cymefen.a.ads;

import android.util.Log;

import com.adchina.android.ads.AdListener;

final class AdChinaListener implements AdListener {
	final AdBannerManager owner;

	AdChinaListener(AdBannerManager paramAdBannerManager) {
		super();
		owner = paramAdBannerManager;
	}

	@Override
	public final void onReceiveAd(com.adchina.android.ads.views.AdView paramAdView) {
		Log.e("AdChina:Success To ReceiveAd", "!!!");
		// AdNetworkIds.adChinaId is set by AdNetworkDispatcher before this listener is created, so
		// it points to the slot holding this view.
		owner.viewLoadCounts[AdNetworkIds.adChinaId] = 2;
	}

	@Override
	public final void onRefreshAd(com.adchina.android.ads.views.AdView paramAdView) {
		Log.e("AdChina:Success To ReceiveAd", "!!!");
		// A refresh grants the same two showings as a first receipt and overwrites any count that
		// was left.
		owner.viewLoadCounts[AdNetworkIds.adChinaId] = 2;
	}

	public final void onEndFullScreenLandpage() {
	}

	@Override
	public final void onFailedToReceiveAd(com.adchina.android.ads.views.AdView paramAdView) {
	}

	@Override
	public final void onFailedToReceiveFullScreenAd() {
	}

	@Override
	public final void onFailedToReceiveVideoAd() {
	}

	@Override
	public final void onFailedToRefreshAd(com.adchina.android.ads.views.AdView paramAdView) {
	}

	@Override
	public final void onClickBanner(com.adchina.android.ads.views.AdView paramAdView) {
	}

	@Override
	public final void onReceiveFullScreenAd() {
	}

	@Override
	public final void onReceiveVideoAd() {
	}

	@Override
	public final void onStartFullScreenLandPage() {
	}

	@Override
	public final void onDisplayFullScreenAd() {
	}

	@Override
	public final boolean OnRecvSms(com.adchina.android.ads.views.AdView paramAdView,
			String paramString) {
		return false;
	}

	@Override
	public final void onFailedToPlayVideoAd() {
	}

	@Override
	public final void onPlayVideoAd() {
	}
}
