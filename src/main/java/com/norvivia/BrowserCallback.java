package com.norvivia;

/**
 * Events of a BrowserWebView; each owner overrides those it needs.
 */
interface BrowserCallback {

	/** The ad page has loaded and can be shown. */
	default void onShow() {
	}

	default void onProgress(int percentage) {
	}

	/** The ad page opened a link elsewhere; true when that counts as a click. */
	default boolean onClose() {
		return false;
	}

	default void onError(String message) {
	}

	/** Loading has reached 100 percent. */
	default void onComplete() {
	}

	/** The web view left its window. */
	default void onDismiss() {
	}

	default void onPageStarted() {
	}

	default void onPageFinished() {
	}

	default void onProgressChanged(int newProgress) {
	}

	default void onTitleChanged(String title) {
	}

	/** True opens a link in BrowserActivity instead of this web view. */
	default boolean shouldOverrideUrlLoading() {
		return true;
	}

	default void onPageUpdated() {
	}
}
