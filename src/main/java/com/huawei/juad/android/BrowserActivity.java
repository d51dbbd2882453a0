/*
 * Hosts an in-app browser on the DroidGap base. onCreate sets up b_3, then adds a small image that
 * later acts as a close button and a progress bar at the bottom. It then installs the page, chrome
 * and download callbacks, and last loads the "url" extra. The companion classes in this package
 * read and write its package-private fields directly, so those fields are shared state.
 * BrowserWebViewClient fills indexUrl from the first intercepted navigation, and dispatchKeyEvent
 * treats that page as the point where Back closes the activity instead of going back.
 */
package com.huawei.juad.android;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.device.DebugLog;
import com.huawei.juad.android.download.DownloadManager;

import org.apache.cordova.DroidGap;

public class BrowserActivity extends DroidGap {
	
	/**
	 * True until the first shouldOverrideUrlLoading call records indexUrl, then false for the rest
	 * of the activity's life.
	 */
	boolean awaitingIndexUrl = true;
	/**
	 * Lets onPageStarted skip its return-to-start check for the very first load; onDestroy sets it
	 * back to true.
	 */
	boolean firstPageLoad = true;
	String startUrl;
	String indexUrl = null;
	ImageView loadingImage;
	/**
	 * Set by DownloadStartListener and null until a download starts, which is why the release
	 * calls check for null.
	 */
	DownloadManager download;
	ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		super.b();
		getIntent().putExtra("loadUrlTimeoutValue", 120000);
		getIntent().putExtra("showTitle", false);

		startUrl = getIntent().getStringExtra("url");
		DebugLog.log("BrowserActivity", "startUrl = " + startUrl);
		b_3.a("*", true);
		b_3.setVisibility(View.VISIBLE);
		b_3.getSettings().setBuiltInZoomControls(true);
		b_3.getSettings().setLoadsImagesAutomatically(true);
		if (Build.VERSION.SDK_INT > 6) {
			b_3.getSettings().setAppCacheEnabled(true);
		}

		b_3.a(new BrowserWebViewClient(this, this, b_3));
		// The image side is a tenth of getMinScreenSize. For example, 480 gives a 48 by 48 square,
		// which overwrites the FILL_PARENT values below.
		int s = AdViewSize.getMinScreenSize(this) / 10;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		layoutParams.height = s;
		layoutParams.width = s;
		loadingImage = new ImageView(this);
		loadingImage.setBackgroundResource(getResources().getIdentifier(
				"big_off", "drawable", this.getPackageName()));
		loadingImage.setAdjustViewBounds(true);
		loadingImage.setLayoutParams(layoutParams);
		this.addContentView(loadingImage, layoutParams);
		// Added hidden so it keeps its place in the layout but shows only once
		// FadeInAnimationListener fades it in.
		loadingImage.setVisibility(View.INVISIBLE);

		this.a(100);

		// Slides b_3 up into place from one of its own heights below, over 500 ms with
		// deceleration.
		TranslateAnimation webviewShowAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		webviewShowAnimation.setInterpolator(new DecelerateInterpolator());
		webviewShowAnimation.setDuration(500);
		webviewShowAnimation
				.setAnimationListener(new FadeInAnimationListener(this));
		// Uses setAnimation rather than startAnimation, so the slide is tied to b_3's next drawing
		// rather than started here.
		b_3.setAnimation(webviewShowAnimation);

		// 初始化progress的样式
		progressBar = new ProgressBar(this, null,
				android.R.attr.progressBarStyleHorizontal);
		// The 0 to 100 range matches the progress values BrowserChromeClient passes in. The bar is
		// 150 by 8, centred 10 px above the bottom.
		progressBar.setMax(100);
		FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
				150, 8);
		progressParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		progressParams.bottomMargin = 10;
		this.addContentView(progressBar, progressParams);

		/*
		 * 下载文件接口
		 */
		b_3.setDownloadListener(new DownloadStartListener(this));

        b_3.a(new BrowserChromeClient(this, this));
		// Loading starts only after every client and listener is installed, so the first page's
		// callbacks reach them.
		b_3.loadUrl(startUrl);

		loadingImage.setOnClickListener(new BackButtonListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (download != null) {
			download.release();
		}
		this.firstPageLoad = true;
	}

	@Override
	public void onStop() {
		super.onStop();
        // Paired with enablePlatformNotifications in onResume, so WebView platform notifications
        // are off while the activity is stopped.
        WebView.disablePlatformNotifications();
	}

	@Override
	public void onResume() {
		super.onResume();
		b_3.requestFocus();
        WebView.enablePlatformNotifications();
        if (download != null) {
     	    download.release();
        }
	}

	/**
	 * 如果web页面无法后退，则会关闭活动。
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				DebugLog.log("BrowserActivity",
						"dispatchKeyEvent, appView.getUrl() = "
								+ b_3.getUrl()
								+ ", indexUrl = " + indexUrl
								+ ", super.appView.canGoBack() = "
								+ b_3.canGoBack());
				// Goes back only while there is history and the current page is not indexUrl. Once
				// b_3 is on indexUrl, or has nothing to go back to, Back closes the activity
				// instead. A null indexUrl, meaning no navigation has been intercepted yet, never
				// blocks going back.
				if (b_3.canGoBack()
						&& (indexUrl == null || !b_3.getUrl()
								.equals(indexUrl))) {
					b_3.goBack();
				} else {
					b_3.getSettings().setJavaScriptEnabled(false);
					b_3.stopLoading();
					b_3.clearFocus();
					b_3.clearHistory();
					finish();
					// Returning true consumes the key, so the base class never sees this Back
					// press.
					return true;
				}
				// After goBack the event still falls through to super.dispatchKeyEvent.
				break;
			default:
				break;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
