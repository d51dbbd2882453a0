package com.brasanix.share.android.activity;

import com.brasanix.android.api.WeiboApiImpl;
import com.brasanix.android.cache.ShareCache;
import com.brasanix.android.model.Category;
import com.brasanix.share.android.R;

/**
 * Loads the sites offered in a language; the cached list of the same language stands in when the
 * server cannot be reached.
 */
final class SiteListThread extends Thread {
	final MCShareBindSitesActivity activity;
	private final String lan;
	private final String cty;

	SiteListThread(MCShareBindSitesActivity activity, String lan, String cty) {
		this.activity = activity;
		this.lan = lan;
		this.cty = cty;
	}

	@Override
	public final void run() {
		String json = new WeiboApiImpl(activity).getSiteList(activity.uid, lan, cty, activity.appKey, activity.getString(R.string.mc_share_domain_url));
		ShareCache cache = ShareCache.create(activity);
		if (json != null) {
			cache.saveSiteCache(activity.uid, lan, cty, json);
		} else {
			Category cached = cache.getSiteCache(activity.uid);
			if (cached != null && lan.equals(cached.getTitle()) && cty.equals(cached.getDescription())) json = cached.getIconUrl();
		}
		activity.handler.post(new SiteListRunnable(activity, WeiboApiImpl.parseSites(json)));
	}
}
