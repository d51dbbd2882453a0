package com.brasanix.share.android.webdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brasanix.android.model.Badge;
import com.brasanix.share.android.R;
import com.brasanix.share.android.activity.adapter.ShareItemAdapter;

/**
 * Shows a site's bind page; once closed it asks the server whether the site is now bound and
 * updates the row.
 */
public final class ShareWebDialog extends Dialog {

	String url;
	int badgeId;
	int uid;
	String appKey;
	Badge item;
	Button button;
	Handler handler;
	View loadingBox;

	public ShareWebDialog(Context context, String url, int badgeId, int uid, String appKey, Badge item, Button button, ShareItemAdapter adapter, Handler handler) {
		super(context, R.style.mc_share_dialog);
		this.url = url;
		this.badgeId = badgeId;
		this.uid = uid;
		this.appKey = appKey;
		this.item = item;
		this.button = button;
		this.handler = handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mc_share_web_view);

		WebView webView = (WebView) findViewById(R.id.mcShareWebView);
		((TextView) findViewById(R.id.mcShareWebTitle)).setText(item.getName());
		loadingBox = findViewById(R.id.mcShareLoadingBox);

		webView.getSettings().setJavaScriptEnabled(true);
		// The client toggles the loading box, so it is set before loadUrl.
		webView.setWebViewClient(new ShareWebViewClient(this));
		webView.loadUrl(url);
		findViewById(R.id.mcShareRefreshBtn).setOnClickListener(new ReloadClickListener(this, webView));
		findViewById(R.id.mcShareBackBtn).setOnClickListener(new CloseClickListener(this));
		setOnDismissListener(new BindCheckListener(this));
	}
}
