// Stand-in for the obfuscated Cordova web view (no served package has these names): a plain
// WebView with the members its callers use.
package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

public class m extends WebView {
	/** URL patterns the page may open, each with whether its subdomains may be opened too. */
	public final Map<String, Boolean> whiteList = new LinkedHashMap<String, Boolean>();

	public m(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
	}

	/** Allows URLs matching pattern ("*" for all), with their subdomains if subdomains is set. */
	public void a(String pattern, boolean subdomains) {
		whiteList.put(pattern, subdomains);
	}

	public void a(q client) {
		setWebViewClient(client);
	}

	public void a(c client) {
		setWebChromeClient(client);
	}
}
