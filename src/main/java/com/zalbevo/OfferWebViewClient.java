package com.zalbevo;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// 页面载入后隐藏进度条, 载入失败时显示网络错误
final class OfferWebViewClient extends WebViewClient
{
	OfferWebViewClient(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		activity.progressBar.setVisibility(View.GONE);
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		view.setVisibility(View.GONE);
		activity.showNetworkError();
	}

	final ZalbevoOfferActivity activity;
}
