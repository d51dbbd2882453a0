package com.brasanix.share.android.activity;

import com.brasanix.android.api.WeiboApiImpl;
import com.brasanix.share.android.R;

final class ShareThread extends Thread {
	final MCShareAppActivity activity;
	private final String content;
	private final String siteIds;

	ShareThread(MCShareAppActivity activity, String content, String siteIds) {
		this.activity = activity;
		this.content = content;
		this.siteIds = siteIds;
	}

	@Override
	public final void run() {
		boolean result = new WeiboApiImpl(activity).share(activity.uid, activity.appKey, content, activity.shareUrl, activity.sharePic, siteIds, activity.getString(R.string.mc_share_domain_url));
		activity.handler.post(new ShareResultRunnable(activity, result));
	}
}
