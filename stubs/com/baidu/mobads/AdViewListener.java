// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads), which no registry serves: the banner's
// listener, as the app implements it.
package com.baidu.mobads;

public interface AdViewListener {
	void onAdReady();

	void onAdSwitch();

	void onAdShow();

	void onAdClick();

	void onAdFailed(String reason);
}
