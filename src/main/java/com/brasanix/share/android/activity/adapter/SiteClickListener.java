/*
 * Handles a tap on a grid tile. The -100 tile starts MCShareBindSitesActivity with the adapter's
 * uid and appKey as extras. Any other tile toggles its id string in the activity's selectedSites
 * and posts DimRunnable or RevealRunnable to the handler, so the indicator and icon change to
 * match.
 */
package com.brasanix.share.android.activity.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brasanix.share.android.activity.MCShareBindSitesActivity;

final class SiteClickListener implements View.OnClickListener {
	final SiteBindAdapter owner;
	private final Integer siteId;
	private final ImageView checkIcon;
	private final ImageView iconView;
	
	SiteClickListener(SiteBindAdapter owner, Integer siteId, ImageView checkIcon, ImageView iconView) {
		this.owner = owner;
		this.siteId = siteId;
		this.checkIcon = checkIcon;
		this.iconView = iconView;
	}
	
	@Override
	public final void onClick(View v) {
		if (siteId.intValue() == -100) {
			Intent intent = new Intent(owner.activity, MCShareBindSitesActivity.class);
			intent.putExtra("uid", owner.uid);
			intent.putExtra("appKey", owner.appKey);
			owner.activity.startActivity(intent);
		} else {
			// siteId+"" turns 12 into "12", the same form that SiteBindAdapter checks with
			// String.valueOf.
			if (owner.activity.selectedSites.contains(siteId+"")) {
					owner.activity.selectedSites.remove(siteId+"");
					owner.handler.post(new DimRunnable(this,checkIcon,iconView));
			} else {
				owner.activity.selectedSites.add(siteId+"");
				owner.handler.post(new RevealRunnable(this,checkIcon,iconView));
			}
		}
	}
}
