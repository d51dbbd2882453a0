// Stand-in for the AdChina SDK (com.adchina.android.ads), which no registry serves: holds the
// listener that its ad views call.
package com.adchina.android.ads;

public class AdEngine {
	static AdListener listener;

	public static void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public static AdListener getAdListener() {
		return listener;
	}
}
