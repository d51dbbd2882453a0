package com.evrerio.adon.android;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A link followed in the banner is a click: recorded, then opened in the browser. */
final class AdClickClient extends WebViewClient {
	final k owner;

	AdClickClient(k owner) {
		this.owner = owner;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		owner.recordClick();
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		return true;
	}
}
