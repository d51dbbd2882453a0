package com.brasanix.share.android.activity;

import android.view.View;

import java.util.List;

final class BoundSitesRunnable implements Runnable {
	final MCShareAppActivity activity;
	private final List sites;

	BoundSitesRunnable(MCShareAppActivity activity, List sites) {
		this.activity = activity;
		this.sites = sites;
	}

	@Override
	public final void run() {
		activity.loadingBox.setVisibility(View.GONE);
		if (sites != null) MCShareAppActivity.boundSites = sites;
		activity.showSites();
	}
}
