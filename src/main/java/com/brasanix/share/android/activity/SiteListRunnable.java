package com.brasanix.share.android.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class SiteListRunnable implements Runnable {
	final MCShareBindSitesActivity activity;
	private final List sites;

	SiteListRunnable(MCShareBindSitesActivity activity, List sites) {
		this.activity = activity;
		this.sites = sites;
	}

	@Override
	public final void run() {
		activity.loadingBox.setVisibility(View.GONE);
		activity.adapter.setItems(sites == null ? new ArrayList() : sites);
		activity.siteList.setAdapter(activity.adapter);
	}
}
