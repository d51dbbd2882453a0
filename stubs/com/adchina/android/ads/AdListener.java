// Stand-in for the AdChina SDK (com.adchina.android.ads), which no registry serves: the listener of
// its ads, with the methods the app implements.
package com.adchina.android.ads;

import com.adchina.android.ads.views.AdView;

public interface AdListener {
	void onReceiveAd(AdView view);

	void onRefreshAd(AdView view);

	void onFailedToReceiveAd(AdView view);

	void onFailedToRefreshAd(AdView view);

	void onClickBanner(AdView view);

	boolean OnRecvSms(AdView view, String sms);

	void onReceiveFullScreenAd();

	void onFailedToReceiveFullScreenAd();

	void onDisplayFullScreenAd();

	void onStartFullScreenLandPage();

	void onEndFullScreenLandpage();

	void onReceiveVideoAd();

	void onFailedToReceiveVideoAd();

	void onPlayVideoAd();

	void onFailedToPlayVideoAd();
}
