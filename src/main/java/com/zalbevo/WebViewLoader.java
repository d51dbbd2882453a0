/*
 * Runnable that appends PendingPackages.getUrlSuffix for its context to the prepared URL and loads
 * the result into the WebView; any exception is swallowed, so a failed load stays silent.
 */
package com.zalbevo;

import android.content.Context;
import android.webkit.WebView;

final class WebViewLoader implements Runnable
{

	public final void run()
	{
		try
		{
			String fullUrl;
			String s = url;
			fullUrl = (new StringBuilder(String.valueOf(s))).append(PendingPackages.getUrlSuffix(context)).toString();
			webView.loadUrl(fullUrl);
		} catch (Exception exception)
		{
		}
	}

	WebViewLoader(RequestParams requestparams, WebView webview, String s, Context context)
	{
		owner = requestparams;
		webView = webview;
		url = s;
		this.context = context;
	}

	final RequestParams owner;
	private final WebView webView;
	private final String url;
	private final Context context;
}
