package com.norvivia;

import android.app.Activity;

/**
 * Click handler of html ads whose page takes its own touches; the ad itself does nothing.
 */
final class PassThroughAdView extends AdClickHandler {

	@Override
	void handleClick(Activity activity, AdData adData) {
	}
}
