package com.cymefen.a.ads;

import android.app.Activity;
import android.webkit.WebView;

/**
 * The house ad: a WebView banner that fetches its page from the ad config host every refresh
 * interval and tells its listener whether the page loaded.
 */
public final class AdWebView extends WebView implements Runnable {
	static final String HOUSE_AD_URL = "http://ad.vendor.example:7500/ad/housead.php";
	final AdBannerManager manager;
	final Activity activity;
	AdWebViewListener listener;
	int refreshSeconds;

	public AdWebView(AdBannerManager paramAdBannerManager, Activity paramActivity) {
		super(paramActivity);
		this.manager = paramAdBannerManager;
		this.activity = paramActivity;
		getSettings().setJavaScriptEnabled(true);
	}

	public final void setListener(AdWebViewListener paramListener) {
		this.listener = paramListener;
	}

	public final void startRefresh(int paramSeconds) {
		this.refreshSeconds = paramSeconds;
		run();
	}

	@Override
	public final void run() {
		new HouseAdFetchThread(this).start();
	}

	final void showPage(String page) {
		if (page != null) {
			loadDataWithBaseURL(HOUSE_AD_URL, page, "text/html", "utf-8", null);
			if (this.listener != null) {
				this.listener.onLoaded();
			}
		} else if (this.listener != null) {
			this.listener.onFailed();
		}
		postDelayed(this, this.refreshSeconds * 1000L);
	}
}
