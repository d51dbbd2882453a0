/*
 * Sets the JU slot's count to 2 when a() is called; b() only logs and leaves the count unchanged.
 */
package com.cymefen.a.ads;

import android.util.Log;

final class JuListener implements com.huawei.juad.android.g {
	final AdBannerManager owner;

	JuListener(AdBannerManager paramAdBannerManager) {
		super();
		this.owner = paramAdBannerManager;
	}

	@Override
	public void a() {
		Log.e("Ju:Success To ReceiveAd", "!!!");
		this.owner.viewLoadCounts[AdNetworkIds.juId] = 2;
	}

	@Override
	public void b() {
		Log.e("Ju:Fail To ReceiveAd", "!!!");
	}
}
