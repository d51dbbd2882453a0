/*
 * Sets the YOUMI slot's count to 2 when a() is called, which lets showNextAd show that view twice.
 */
package com.cymefen.a.ads;

import android.util.Log;

final class YoumiListener implements net.youmi.android.b {
	final AdBannerManager owner;

	YoumiListener(AdBannerManager paramAdBannerManager) {
		super();
		owner = paramAdBannerManager;
	}

	@Override
	public final void a() {
		Log.e("Youmi:Success To ReceiveAd", "!!!");
		owner.viewLoadCounts[AdNetworkIds.youmiId] = 2;
	}
}
