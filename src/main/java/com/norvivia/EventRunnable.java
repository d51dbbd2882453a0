package com.norvivia;

/**
 * Hands one event to the listener of the view's ad type: a banner's own listener, else the
 * shared fullscreen listener.
 */
final class EventRunnable implements Runnable {

	private final AdView adView;
	private final NorviViaEventCode eventCode;

	EventRunnable(AdView adView, NorviViaEventCode eventCode) {
		this.adView = adView;
		this.eventCode = eventCode;
	}

	@Override
	public final void run() {
		NorviViaAdListener listener = NorviViaAdView.fullScreenListener;
		if (adView instanceof NorviViaAdView && ((NorviViaAdView) adView).adType == NorviViaAdType.BANNER) {
			listener = ((NorviViaAdView) adView).listener;
		}
		if (listener != null) {
			listener.onEvent(adView, eventCode);
		}
	}
}
