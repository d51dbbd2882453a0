/*
 * Gives the HOUSEAD slot two showings whenever the house view reports onLoaded; onFailed only
 * logs, so any earlier count stays.
 */
package com.cymefen.a.ads;

import android.util.Log;

final class HouseAdListener implements AdWebViewListener {
	final AdBannerManager owner;

	HouseAdListener(AdBannerManager paramAdBannerManager) {
		super();
		owner = paramAdBannerManager;
	}

	@Override
	public final void onLoaded() {
		Log.e("HouseAd:Success To ReceiveAd", "!!!");
		owner.viewLoadCounts[AdNetworkIds.houseAdId] = 2;
	}

	@Override
	public final void onFailed() {
		Log.e("HouseAd:Fail To ReceiveAd", "!!!");
	}
}
