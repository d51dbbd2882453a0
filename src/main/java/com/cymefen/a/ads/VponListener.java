/*
 * Sets the VPON slot's count to 2 when b() is called; a() only logs, so the count stays as it was.
 */
package com.cymefen.a.ads;

import android.util.Log;

final class VponListener implements com.evrerio.adon.android.c {
	final AdBannerManager owner;

	VponListener(AdBannerManager paramAdBannerManager) {
		super();
		owner = paramAdBannerManager;
	}

	@Override
	public final void b() {
		Log.e("Vpon:Success To ReceiveAd", "!!!");
		owner.viewLoadCounts[AdNetworkIds.vponId] = 2;
	}

	@Override
	public final void a() {
		Log.e("Vpon:Fail To ReceiveAd", "!!!");
	}
}
