/*
 * Builds the ad view for one "NAME:index[:params...]" entry of the configuration line and
 * registers it in AdBannerManager. AdRefreshTask creates one dispatcher per entry and runs it on
 * the UI thread, because it creates and adds views. For each known name it records the index in
 * the matching AdNetworkIds field and creates the view with the entry's extra fields. It then
 * attaches a listener that later marks the slot ready, adds the view to the overlay with the
 * shared layout parameters, and stores it in adViews at that index. Unknown names do nothing.
 */
package com.cymefen.a.ads;

import android.util.Log;
import android.view.View;

import com.adchina.android.ads.AdEngine;
import com.baidu.mobads.AdType;
import com.baidu.mobads.AdView;

final class AdNetworkDispatcher implements Runnable {
	final AdBannerManager adManager;
	private final String networkName;
	private final int networkIndex;
	/**
	 * The whole entry split on ':', so parts[0] is the name, parts[1] the index, and parts[2]
	 * onward hold the network-specific values.
	 */
	private final String[] parts;

	AdNetworkDispatcher(AdBannerManager paramAdBannerManager, String name,
			int index, String[] parts) {
		this.adManager = paramAdBannerManager;
		this.networkName = name;
		this.networkIndex = index;
		this.parts = parts;
	}

	@Override
	public final void run() {
		if (this.networkName.equalsIgnoreCase("HOUSEAD")) {
			// The static id is set before the listener exists, so the listener's callbacks index
			// the right slot.
			AdNetworkIds.houseAdId = this.networkIndex;
			int adInterval = this.adManager.refreshInterval;
			// An optional third field overrides the interval handed to the house view, so
			// "HOUSEAD:0:20" gives 20 instead of refreshInterval.
			if (this.parts.length > 2) {
				adInterval = Integer.parseInt(this.parts[2]);
			}
			this.adManager.houseAdView = new AdWebView(this.adManager,
					this.adManager.activity);
			this.adManager.houseAdCallback = new HouseAdListener(adManager);
			this.adManager.houseAdView
					.setListener(this.adManager.houseAdCallback);
			this.adManager.adContainer.addView(this.adManager.houseAdView,
					this.adManager.adLayoutParams);
			// The index must be 0 to 5 because adViews has six slots.
			this.adManager.adViews[AdNetworkIds.houseAdId] = this.adManager.houseAdView;
			// Hidden at once so nothing shows until ShowAdTask picks this slot; the other views
			// stay as created until the first hideAdViews call.
			this.adManager.houseAdView.setVisibility(View.GONE);
			this.adManager.houseAdView.startRefresh(adInterval);
		} else if (this.networkName.equalsIgnoreCase("JU")) {
			AdNetworkIds.juId = this.networkIndex;
			this.adManager.juView = new com.huawei.juad.android.h(
					this.adManager.activity, this.parts[2]);
			this.adManager.juCallback = new JuListener(adManager);
			this.adManager.adContainer.addView(this.adManager.juView,
					this.adManager.adLayoutParams);
			this.adManager.juView.a(this.adManager.juCallback);
			this.adManager.adViews[AdNetworkIds.juId] = this.adManager.juView;
			this.adManager.juView.a();
		} else if (this.networkName.equalsIgnoreCase("VPON")) {
			AdNetworkIds.vponId = this.networkIndex;
			if (this.parts[2] != null) {
				this.adManager.vponView = new com.evrerio.adon.android.k(
						this.adManager.activity, this.adManager.adWidth,
						this.adManager.adHeight, (byte) 0);
				this.adManager.vponView.a(this.parts[2],
						com.evrerio.adon.android.j.CN);
				this.adManager.vponCallback = new VponListener(adManager);
				this.adManager.vponView.a(this.adManager.vponCallback);
				this.adManager.adContainer.addView(this.adManager.vponView,
						this.adManager.adLayoutParams);
				this.adManager.adViews[AdNetworkIds.vponId] = this.adManager.vponView;
			}
		} else if (this.networkName.equalsIgnoreCase("BAIDU")) {
			AdNetworkIds.baiduId = this.networkIndex;
			// BAIDU entries need two extra fields, which are set statically before the view is
			// built.
			AdView.setAppSid(this.parts[2]);
			AdView.setAppSec(this.parts[3]);
			this.adManager.baiduView = new com.baidu.mobads.AdView(
					this.adManager.activity, AdType.IMAGE);
			this.adManager.baiduListener = new BaiduListener(adManager);
			this.adManager.baiduView
					.setListener(this.adManager.baiduListener);
			this.adManager.adContainer.addView(this.adManager.baiduView,
					this.adManager.adLayoutParams);
			this.adManager.adViews[AdNetworkIds.baiduId] = this.adManager.baiduView;
		} else if (this.networkName.equalsIgnoreCase("ADCHINA")) {
			AdNetworkIds.adChinaId = this.networkIndex;
			Log.e("AdChinaAd:Start to init AdChina", "!!!");
			this.adManager.adChinaView = new com.adchina.android.ads.views.AdView(
					this.adManager.activity, this.parts[2], true, true);
			this.adManager.adChinaListener = new AdChinaListener(adManager);
			// This listener is registered through a static AdEngine call rather than on the view.
			AdEngine.setAdListener(this.adManager.adChinaListener);
			this.adManager.adContainer.addView(this.adManager.adChinaView,
					this.adManager.adLayoutParams);
			this.adManager.adViews[AdNetworkIds.adChinaId] = this.adManager.adChinaView;
		} else if (this.networkName.equalsIgnoreCase("YOUMI")) {
			AdNetworkIds.youmiId = this.networkIndex;
			// YOUMI entries need two extra fields, which are passed on before the view is created.
			net.youmi.android.a.a(this.adManager.activity, this.parts[2],
					this.parts[3]);
			this.adManager.youmiView = new net.youmi.android.AdView(
					this.adManager.activity);
			this.adManager.youmiListener = new YoumiListener(adManager);
			this.adManager.youmiView.a(this.adManager.youmiListener);
			this.adManager.adContainer.addView(this.adManager.youmiView,
					this.adManager.adLayoutParams);
			this.adManager.adViews[AdNetworkIds.youmiId] = this.adManager.youmiView;
		} else if (this.networkName.equalsIgnoreCase("RALRORIX")) {
			// Uses the instance made in the AdBannerManager constructor and adds no view or slot,
			// so this entry never takes part in rotation.
			this.adManager.ralrorixAd.a(this.adManager.activity, this.parts[2]);
			this.adManager.ralrorixAd.a(this.adManager.activity);
		} else if (this.networkName.equalsIgnoreCase("IMAD")) {
		}
	}
}
