/*
 * A small in-app browser that loads the page_url extra in a WebView whose layout and widgets are
 * found by resource name. It has a cancel button and a download button. The download button is
 * shown only when a down_intent extra is present; pressing it starts DownloadThread with that
 * intent and closes the activity. Cancel just closes it.
 */
package com.wiyun.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.wiyun.common.label.LabelProvider;
import com.wiyun.common.util.CommonUtil;

import java.lang.reflect.Method;

public class SimpleBrowserActivity extends Activity implements
		View.OnClickListener {
	private WebView webView;
	private String pageUrl;
	Intent downloadIntent;

	public void onClick(View view) {
		int id = view.getId();
		// Ids are resolved by name on every click, matching the names used to find the buttons in
		// onCreate.
		if (id == ResourceHelper.getId("wy_btn_cancel"))
			finish();
		else if (id == ResourceHelper.getId("wy_btn_download")) {
			new DownloadThread(this).start();
			finish();
		}
	}

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(5);

		setContentView(ResourceHelper.getLayoutId("wy_simple_browser_activity"));

		setProgressBarIndeterminateVisibility(true);
		Intent i = getIntent();
		this.pageUrl = i.getStringExtra("page_url");
		this.downloadIntent = ((Intent) i
				.getParcelableExtra("down_intent"));

		Button downloadButton = (Button) findViewById(ResourceHelper
				.getId("wy_btn_download"));
		downloadButton.setText(LabelProvider.getLabel(1));
		downloadButton.setOnClickListener(this);
		// The download button appears only when a download intent was passed.
		downloadButton.setVisibility(this.downloadIntent == null ? 8 : 0);

		Button cancelButton = (Button) findViewById(ResourceHelper
				.getId("wy_btn_cancel"));
		cancelButton.setText(LabelProvider.getLabel(0));
		cancelButton.setOnClickListener(this);

		setTitle("");

		this.webView = ((WebView) findViewById(ResourceHelper.getId("wy_web")));
		this.webView.setWebViewClient(new PageLoadClient(this, (byte) 0));

		this.webView.setScrollBarStyle(33554432);
		this.webView.setMapTrackballToArrowKeys(false);

		WebSettings settings = this.webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setBuiltInZoomControls(false);
		settings.setAppCacheEnabled(true);
		settings.setAppCacheMaxSize(2048L * 1024L);
		settings.setAppCachePath(CommonUtil.getCachePath() + "ac");

		// setDomStorageEnabled is called through reflection on newer SDK levels. Any failure is
		// ignored, so the page still loads without DOM storage.
		if (Build.VERSION.SDK_INT > 6) {
			try {
				Method m = settings.getClass().getMethod("setDomStorageEnabled",
						new Class[] { Boolean.TYPE });
				if (m != null) {
					m.invoke(settings, new Object[] { Boolean.TRUE });
				}
			} catch (Throwable e) {
			}
		}

		this.webView.setOnTouchListener(new TouchFocusListener(this));
		this.webView.loadUrl(this.pageUrl);
	}

	protected void onDestroy() {
		// The WebView is stopped and its client detached before destroy, so no page callback
		// reaches the activity during teardown.
		this.webView.stopLoading();
		this.webView.setWebViewClient(null);
		this.webView.destroy();

		super.onDestroy();
	}
}
