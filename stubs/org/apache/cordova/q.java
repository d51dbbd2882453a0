// Stand-in for the obfuscated Cordova web view client (no served package has these names): a plain
// WebViewClient that keeps the activity and the web view it serves.
package org.apache.cordova;

import android.webkit.WebViewClient;

import org.apache.cordova.a.a;

public class q extends WebViewClient {
	protected final a cordova;
	protected final m appView;

	public q(a cordova, m appView) {
		this.cordova = cordova;
		this.appView = appView;
	}
}
