package com.norvivia;

/**
 * Loads the view's ad; a banner then shows it and schedules the next refresh after its update
 * time.
 */
final class RefreshTask implements Runnable {

	private final NorviViaAdView view;

	RefreshTask(NorviViaAdView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (view.adLoader == null) {
			view.adLoader = new AdFetcher(view);
		}
		AdData ad = view.adLoader.load();
		if (view.adType == NorviViaAdType.BANNER) {
			if (ad != null) {
				view.handler.post((BannerCallback) view.bannerHelper.callback);
			}
			view.refurbishAd(new RefreshTask(view), view.updateTime);
		} else {
			view.loading = false;
		}
	}
}
