/*
 * A WebViewClient that hides the activity's indeterminate progress indicator once a page finishes
 * loading, undoing the indicator that SimpleBrowserActivity.onCreate turns on.
 */
package com.wiyun.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PageLoadClient extends WebViewClient {
	final SimpleBrowserActivity activity;

	private PageLoadClient(SimpleBrowserActivity activity) {
		this.activity = activity;
	}

	PageLoadClient(SimpleBrowserActivity activity, byte unused) {
		this(activity);
	}

	public final void onPageFinished(WebView view, String url) {
		this.activity.setProgressBarIndeterminateVisibility(false);
	}
}
