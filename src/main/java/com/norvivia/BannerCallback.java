package com.norvivia;

import android.view.View;

/**
 * Shows the space's cached ad in the banner's web view when run, and logs an impression once
 * the page has loaded.
 */
final class BannerCallback implements BrowserCallback, Runnable {

	private final NorviViaAdView view;

	BannerCallback(NorviViaAdView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		AdData ad = (AdData) NorviViaAdView.adCache.get(view.spaceId);
		BrowserWebView webView = view.bannerHelper;
		webView.adData = ad;
		String path = ResourceHelper.getInstance().getStoragePath(view.getContext()) + "/" + ad.getFileName();
		if (ad.type == AdContentType.Html) {
			webView.loadUrl("file://" + path + "/" + ResourceHelper.getInstance().getContentPath(path, ad.type.getValue()));
		} else {
			try {
				String html = ResourceHelper.readStream(ResourceHelper.openAsset(view.getContext(), "1.txt"));
				webView.loadDataWithBaseURL("about:blank", html.replace("[IMAGE]", "file:///" + path), "text/html", "utf-8", null);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		if (view.firstLoad) {
			view.adContainer.addView(webView, -1, -1);
			NorviViaAdView.showDefaultBanner(view);
			view.firstLoad = false;
		}
	}

	@Override
	public final void onShow() {
		view.setVisibility(View.VISIBLE);
		NorviViaAdView.sendImpressAdLog(view, view.bannerHelper.adData);
	}

	/**
	 * A link that the banner page opens counts as a click.
	 */
	@Override
	public final boolean onClose() {
		return true;
	}
}
