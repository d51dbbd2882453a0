package com.brasanix.share.android.activity;

import com.brasanix.android.api.WeiboApiImpl;
import com.brasanix.android.cache.ShareCache;
import com.brasanix.android.model.Category;
import com.brasanix.share.android.R;

import java.util.Locale;

/**
 * Loads the user's bound sites; the cached list stands in when the server cannot be reached.
 */
final class BoundSitesThread extends Thread {
	final MCShareAppActivity activity;

	BoundSitesThread(MCShareAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String json = new WeiboApiImpl(activity).getBindSiteList(activity.uid, activity.appKey, activity.getString(R.string.mc_share_domain_url));
		ShareCache cache = ShareCache.create(activity);
		if (json != null) {
			cache.saveBindSiteCache(activity.uid, Locale.getDefault().getLanguage(), Locale.getDefault().getCountry(), json);
		} else {
			Category cached = cache.getSiteCache(activity.uid);
			if (cached != null) json = cached.getUrl();
		}
		activity.handler.post(new BoundSitesRunnable(activity, WeiboApiImpl.parseSites(json)));
	}
}
