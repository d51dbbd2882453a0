/*
 * Runs on the UI thread for each rotation: hides every ad view, then, only when a network is
 * connected, raises the overlay and shows currentView above the others. An offline rotation
 * therefore leaves no banner visible.
 */
package com.cymefen.a.ads;

import android.view.View;

final class ShowAdTask implements Runnable {
	final AdBannerManager owner;

	ShowAdTask(AdBannerManager paramAdBannerManager) {
		super();
		this.owner = paramAdBannerManager;
	}

	@Override
	public final void run() {
		this.owner.hideAdViews();
		if (this.owner.isNetworkConnected()) {
			this.owner.adContainer.bringToFront();
			if (this.owner.currentView != null) {
				this.owner.currentView.setVisibility(View.VISIBLE);
				this.owner.currentView.bringToFront();
			}
		}
	}
}
