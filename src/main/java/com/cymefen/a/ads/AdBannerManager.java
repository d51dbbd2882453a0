/*
 * Rotates a banner area among up to six ad views kept in parallel slots. The constructor measures
 * the screen, adds a transparent full-screen RelativeLayout to the activity and builds the
 * banner's layout params. startRefresh schedules an AdRefreshTask on a Timer. showNextAd picks the
 * next slot that has a view and a remaining load count, stores it in currentView and posts a
 * ShowAdTask to the UI thread. stopRefresh cancels the timer so that startRefresh can create a new
 * one.
 */
package com.cymefen.a.ads;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adchina.android.ads.AdListener;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import java.util.Timer;
import java.util.TimerTask;

public final class AdBannerManager {
	AdWebView houseAdView;
	com.evrerio.adon.android.k vponView;
	com.huawei.juad.android.h juView;
	AdView baiduView;
	net.youmi.android.AdView youmiView;
	com.adchina.android.ads.views.AdView adChinaView;
	com.ralrorix.ad.a ralrorixAd;
	private Timer timer;
	private int currentIndex;
	private long startTime; // milliseconds
	long lastShowTime;
	/**
	 * viewLoadCounts and adViews share an index: slot i counts as showable only while adViews[i]
	 * is non-null and viewLoadCounts[i] is above zero.
	 */
	int[] viewLoadCounts;
	View[] adViews;
	View currentView;
	Activity activity;
	RelativeLayout adContainer;
	RelativeLayout.LayoutParams adLayoutParams;
	private int screenWidth;
	private int screenHeight;
	com.huawei.juad.android.g juCallback;
	AdViewListener baiduListener;
	net.youmi.android.b youmiListener;
	AdWebViewListener houseAdCallback;
	AdListener adChinaListener;
	com.evrerio.adon.android.c vponCallback;
	boolean started;
	private int layoutPosition;
	private boolean landscape;
	int adWidth;
	int adHeight;
	int refreshInterval;
	private TimerTask refreshTask;

	public AdBannerManager(Activity paramActivity) {
		started = false;
		houseAdView = null;
		vponView = null;
		juView = null;
		baiduView = null;
		baiduListener = null;
		youmiView = null;
		youmiListener = null;
		adChinaView = null;
		adChinaListener = null;
		ralrorixAd = com.ralrorix.ad.a.a();
		timer = null;
		currentIndex = 0;
		lastShowTime = 0L;
		adWidth = 320;
		adHeight = 48;
		refreshInterval = 40;
		layoutPosition = 0;
		landscape = false;
		activity = paramActivity;
		startTime = SystemClock.uptimeMillis();
		// Both arrays are sized for six slots; the loops in showNextAd and hideAdViews assume that
		// length.
		viewLoadCounts = new int[6];
		adViews = new View[6];
		for (int i = 0; i < 6; i++) {
			viewLoadCounts[i] = 0;
			adViews[i] = null;
		}
		// Position 3 falls to the default case of the switch below, so the banner is aligned
		// bottom-right.
		layoutPosition = 3;
		this.screenWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		this.screenHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		this.adContainer = new RelativeLayout(activity);
		this.adContainer.setEnabled(false);
		this.adContainer.setBackgroundColor(0);
		activity.addContentView(this.adContainer, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		this.landscape = false;
		if (this.landscape) {
			int adWidth = (this.screenHeight >= this.screenWidth) ? this.screenWidth
					: this.screenHeight;
			int adHeight = adWidth < 480 ? 48 : 72;
			this.adWidth = adWidth;
			this.adHeight = adHeight;
			this.adLayoutParams = new RelativeLayout.LayoutParams(adWidth,
					adHeight);
		} else {
			// In portrait the banner fills the parent's width and only the height is chosen from
			// the longer screen side. For example, 480x800 gives 800, so the height is 72; 320x480
			// gives 480, so it is 65. adWidth keeps its default of 320 here.
			int actualWidth = (this.screenWidth > this.screenHeight) ? this.screenWidth
					: this.screenHeight;
			int adHeight = actualWidth >= 800 ? 72 : 65;
			this.adHeight = adHeight;
			this.adLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, adHeight);
		}
		this.adLayoutParams.setMargins(0, 0, 0, 0);
		// position the banner in the corner selected by layoutPosition
		switch (layoutPosition) {
		case 0:
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 1:
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			break;
		case 2:
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			break;
		default:
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			this.adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
	}

	final boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this.activity
				.getSystemService("connectivity");
		// Network type 1 is Wi-Fi and 0 is mobile; the device counts as connected if either one is
		// connected, and a missing NetworkInfo counts as not connected.
		NetworkInfo wifiInfo = cm.getNetworkInfo(1);
		boolean conn;
		if ((wifiInfo != null) && (wifiInfo.isConnected())) {
			conn = true;
		} else {
			NetworkInfo mobileInfo = cm.getNetworkInfo(0);
			if ((mobileInfo != null) && (mobileInfo.isConnected())) {
				conn = true;
			} else {
				conn = false;
			}
		}
		return conn;
	}

	public final void startRefresh() {
		if (this.timer == null) {
			this.timer = new Timer();
			this.refreshTask = new AdRefreshTask(this);
			// The period is refreshInterval half-seconds only when refreshInterval is at least 70;
			// otherwise it is 38000 ms. With the default of 40 that gives 38000 ms, and 80 would
			// give 40000 ms. The first run comes after 1000 ms.
			int refreshMillSec = refreshInterval >= 70 ? refreshInterval * 500
					: 38000;
			this.timer.schedule(refreshTask, 1000L, refreshMillSec);
		}
	}

	// Ends the refresh timer, so that it no longer runs or holds the activity.
	public final void stopRefresh() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	public final void showNextAd() {
		long showDuration = lastShowTime + refreshInterval * 500;
		if (showDuration >= SystemClock.elapsedRealtime()) {
			// The index starts one past currentIndex, so the current slot is tried only after the
			// other five (at i = 6). For example, currentIndex 5 with i = 1 gives slot 0.
			for (int i = 1; i < 14; i++) {
				int adTypeIndex = (this.currentIndex + i) % 6;
				if ((this.adViews[adTypeIndex] != null)
						&& (this.viewLoadCounts[adTypeIndex] > 0)) {
					// Each show uses up one load for the slot, so a slot drops out of the rotation
					// once its count reaches zero.
					this.viewLoadCounts[adTypeIndex] -= 1;
					this.lastShowTime = System.currentTimeMillis();
					this.currentIndex = adTypeIndex;
					this.currentView = this.adViews[adTypeIndex];
					// The view is shown on the UI thread because this method may be called from
					// the timer thread.
					ShowAdTask showTask = new ShowAdTask(this);
					this.activity.runOnUiThread(showTask);
					break;
				}
			}
		}
	}

	public final void hideAdViews() {
		// Only non-null slots are hidden; the container and currentView themselves are left
		// unchanged.
		for (int i = 0; i < 6; i++) {
			View adView = this.adViews[i];
			if (adView != null) {
				adView.setVisibility(View.GONE);
			}
		}
	}
}
