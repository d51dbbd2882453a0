package com.norvivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view of a banner (mode 0), a fullscreen ad (mode 1) or BrowserActivity (mode 2); it
 * reports its page events to callback.
 */
class BrowserWebView extends WebView {

	BrowserCallback callback;
	NorviViaAdView adView;
	AdData adData;
	private int mode;

	BrowserWebView(Context context, NorviViaAdView adView, AdData adData, int mode) {
		super(context);
		this.adView = adView;
		this.adData = adData;
		this.mode = mode;
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new PageClient(this));
		setWebChromeClient(new ChromeClient(this));
	}

	/**
	 * Ads other than pass-through ones take a touch as a click on the whole ad: the fullscreen
	 * activity handles it, a banner logs it and runs the ad's click handler.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode != 2 && adData != null && !(adData.click instanceof PassThroughAdView)) {
			if (mode == 1) {
				return ((Activity) getContext()).onTouchEvent(event);
			}
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				NorviViaAdView.sendClickAdLog(adView, adData);
				if (adData.click != null) {
					adData.click.handleClick((Activity) getContext(), adData);
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (callback != null) {
			callback.onDismiss();
		}
	}

	static final class PageClient extends WebViewClient {
		private final BrowserWebView owner;

		PageClient(BrowserWebView owner) {
			this.owner = owner;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (owner.callback == null || !owner.callback.shouldOverrideUrlLoading()) {
				return false;
			}
			Intent intent = new Intent(owner.getContext(), BrowserActivity.class);
			intent.putExtra("url", url);
			owner.getContext().startActivity(intent);
			if (owner.callback.onClose()) {
				NorviViaAdView.sendClickAdLog(owner.adView, owner.adData);
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if (owner.callback != null) {
				owner.callback.onPageStarted();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (owner.callback != null) {
				owner.callback.onPageFinished();
				owner.callback.onShow();
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (owner.callback != null) {
				owner.callback.onError(description);
			}
		}

		@Override
		public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
			if (owner.callback != null) {
				owner.callback.onPageUpdated();
			}
		}
	}

	static final class ChromeClient extends WebChromeClient {
		private final BrowserWebView owner;

		ChromeClient(BrowserWebView owner) {
			this.owner = owner;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			if (owner.callback != null) {
				owner.callback.onProgressChanged(newProgress);
				owner.callback.onProgress(newProgress);
				if (newProgress == 100) {
					owner.callback.onComplete();
				}
			}
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			if (owner.callback != null) {
				owner.callback.onTitleChanged(title);
			}
		}
	}
}
