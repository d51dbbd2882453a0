package com.brasanix.share.android.webdialog;

import com.brasanix.android.api.WeiboApiImpl;
import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;

import java.util.List;

/**
 * Asks whether the dialog's site is among the user's bound sites.
 */
final class BindCheckThread extends Thread {
	final ShareWebDialog dialog;

	BindCheckThread(ShareWebDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		String json = new WeiboApiImpl(dialog.getContext()).getBindSiteList(dialog.uid, dialog.appKey, dialog.getContext().getString(R.string.mc_share_domain_url));
		List sites = WeiboApiImpl.parseSites(json);
		boolean bound = false;
		for (int i = 0; sites != null && i < sites.size(); i++) {
			if (((Badge) sites.get(i)).getBadgeId() == dialog.badgeId) bound = true;
		}
		dialog.handler.post(new BindResultRunnable(dialog, bound));
	}
}
