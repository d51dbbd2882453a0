/*
 * Runs an in-app browser: a progress bar, a BrowserWebView and a bottom toolbar of back, forward,
 * refresh/cancel, open-externally and close buttons. onCreate builds the views, then makes this
 * activity the WebView's callback. Page events then arrive through the BrowserCallback methods,
 * which keep the progress bar and button states in step with loading. onClick maps each button id
 * to a WebView action. Only an http or https URL from the "url" intent extra is loaded.
 */
package com.norvivia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.IOException;

public class BrowserActivity extends Activity implements View.OnClickListener,
		BrowserCallback {
	/**
	 * Ids are given to the created views so findViewById can find them later and onClick can
	 * switch on them.
	 */
	private static final int ID_PROGRESS = 0x1010;

	private static final int ID_BACK = 0x1011;
	private static final int ID_NEXT = 0x1012;
	private static final int ID_REFRESH = 0x1013;
	private static final int ID_OPEN_URL = 0x1014;
	private static final int ID_FINISH = 0x1015;
	private static final int ID_CANCEL = 0x1016;
	private static final int ID_WEBVIEW = 0x1017;

	private BrowserWebView webView;

	public BrowserActivity() {
		// Stays null until onCreate builds the view; onDestroy checks for null before destroying
		// it.
		webView = null;
	}

	/**
	 * 创建按钮，images[1] 为默认图片
	 */
	private View createButton(int id, String[] images, boolean focus,
			int visibility) throws IOException {
		// Decodes every asset in order into frames, then shows frames[1], so each images array
		// must hold at least two names; the arrays built in onCreate hold two or three.
		NavButton nb = new NavButton(this);
		nb.setId(id);
		nb.frames = new Bitmap[images.length];
		for (int i = 0; i < images.length; i++) {
			nb.frames[i] = BitmapFactory.decodeStream(ResourceHelper
					.openAsset(nb.getContext(), images[i]));
		}
		nb.showBitmap(nb.frames[1]);
		nb.setOnClickListener(this);
		// The focus argument becomes the enabled state: back and next start disabled, the others
		// enabled.
		nb.setEnabled(focus);
		nb.setVisibility(visibility);
		return nb;
	}

	private View createButtonLayout(int id, String[] images, boolean focus,
			RelativeLayout.LayoutParams layoutParams) throws IOException {
		// Each button gets its own RelativeLayout cell with weight 1, so the cells in the
		// horizontal toolbar share its width equally.
		RelativeLayout back = new RelativeLayout(this);
		back.addView(createButton(id, images, focus, View.VISIBLE),
				layoutParams);
		android.widget.LinearLayout.LayoutParams back_para = new android.widget.LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);
		back_para.weight = 1f;
		back.setLayoutParams(back_para);
		return back;
	}

	/**
	 * 设置后退，前进按钮及刷新、取消按钮状态
	 */
	private void updateNavButtons() {
		// Each lookup runs only if the previous button was found. Back and forward follow the
		// WebView's history, and refresh is shown while cancel is hidden, which undoes what
		// onPageStarted set.
		NavButton nb = (NavButton) findViewById(ID_BACK);
		if (nb != null) {
			nb.setEnabled(webView.canGoBack());
			nb = (NavButton) findViewById(ID_NEXT);
			if (nb != null) {
				nb.setEnabled(webView.canGoForward());
				nb = (NavButton) findViewById(ID_REFRESH);
				if (nb != null) {
					nb.setVisibility(View.VISIBLE);
					nb = (NavButton) findViewById(ID_CANCEL);
					if (nb != null) {
						nb.setVisibility(View.GONE);
					}
				}
			}
		}
	}

	@Override
	public final void onPageFinished() {
		updateNavButtons();

		// The progress bar is created in onCreate with this id, so the lookup is expected to
		// succeed once the view is built.
		ProgressBar pb = (ProgressBar) findViewById(ID_PROGRESS);
		pb.setVisibility(View.GONE);
	}

	@Override
	public final void onProgressChanged(int newProgress) {
		ProgressBar pb = (ProgressBar) findViewById(ID_PROGRESS);
		pb.setProgress(newProgress);
	}

	@Override
	public final void onTitleChanged(String title) {
		// 修改title
		setTitle(title);
	}

	@Override
	public final boolean shouldOverrideUrlLoading() {
		// Returns false for every URL.
		return false;
	}

	@Override
	public final void onPageStarted() {
		// 显示取消按钮
		NavButton nb = (NavButton) findViewById(ID_REFRESH);
		if (nb != null) {
			nb.setVisibility(View.GONE);
			nb = (NavButton) findViewById(ID_CANCEL);
			if (nb != null) {
				nb.setVisibility(View.VISIBLE);
			}
		}

		// 开启进度条
		View view = findViewById(ID_PROGRESS);
		ProgressBar pb = (ProgressBar) view;
		// The bar is reset to 0 and shown; onProgressChanged moves it and onPageFinished hides it
		// again.
		pb.setProgress(0);
		view.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onPageUpdated() {
		updateNavButtons();
	}

	public void finish() {
		// Clears the WebView's cache and history before closing, so no pages from this session are
		// left behind.
		webView.clearCache(true);
		webView.clearHistory();
		super.finish();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case ID_BACK:
			webView.goBack();
			break;
		case ID_NEXT:
			webView.goForward();
			break;
		case ID_REFRESH:
			webView.reload();
			break;
		case ID_CANCEL:
			webView.stopLoading();
			break;
		case ID_FINISH:
			finish();
			break;
		case ID_OPEN_URL:
			// The current page is handed to another app through ACTION_VIEW. If no app can take
			// it, startActivity throws; that is caught and a toast is shown. A null URL does
			// nothing.
			String url = webView.getUrl();
			if (url != null) {
				try {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
					Toast toast = Toast.makeText(BrowserActivity.this,
							"此页面不支持GOOGLE浏览器", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = getIntent();

		try {
			// 创建完整视图
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.setBackgroundColor(0xFFFFFFFF);
			setContentView(ll);
			// 进度条
			ProgressBar pb = new ProgressBar(this, null,
					android.R.attr.progressBarStyleHorizontal);
			// With a maximum of 100, the value passed to onProgressChanged is read as a
			// percentage.
			pb.setMax(100);
			pb.setId(ID_PROGRESS);
			ll.addView(pb, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

			// WebView
			webView = new BrowserWebView(this, null, null, 2);
			webView.setId(ID_WEBVIEW);

			LinearLayout web = new LinearLayout(this);
			android.widget.LinearLayout.LayoutParams back_para = new android.widget.LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			// One weighted params object is used for both the WebView in its holder and the holder
			// in the root. Weight 1 lets the web area take the height left over by the progress
			// bar and toolbar.
			back_para.weight = 1f;
			web.addView(webView, back_para);

			ll.addView(web, back_para);

			LinearLayout control = new LinearLayout(this);
			control.setOrientation(LinearLayout.HORIZONTAL);
			control.setBackgroundDrawable(ResourceHelper.getDrawable(this,
					"browser_bg.png"));
			ll.addView(control);

			LinearLayout left = new LinearLayout(this);

			android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1f;
			control.addView(left, layoutParams);

			LinearLayout right = new LinearLayout(this);
			layoutParams = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.BOTTOM;
			control.addView(right, layoutParams);

			RelativeLayout.LayoutParams para = null;
			String[] back = null, next = null, refresh = null, cancel = null, url = null, finish = null;
			ImageView logo = new ImageView(this);
			Bitmap logo_img = null;
			// The 72x50 button size applies to wide screens; the narrow branch replaces it with
			// 42x30.
			para = new RelativeLayout.LayoutParams(72, 50);
			int width = ResourceHelper.getInstance().getScreenWidth(BrowserActivity.this);
			// Widths over 400 px use the _480 asset set. For example, 480 picks _480, while 320 or
			// 240 picks _240.
			if (width > 400) {
				back = new String[] { "pre_focus_480.png",
						"pre_enable_480.png", "pre_disable_480.png" };
				next = new String[] { "next_focus_480.png",
						"next_enable_480.png", "next_disable_480.png" };
				refresh = new String[] { "refresh_1_480.png",
						"refresh_2_480.png" };
				cancel = new String[] { "cancel_1_480.png", "cancel_2_480.png" };
				url = new String[] { "jump_1_480.png", "jump_2_480.png" };
				finish = new String[] { "finish_focus_480.png",
						"finish_default_480.png" };

				logo_img = BitmapFactory.decodeStream(ResourceHelper
						.openAsset(this, "browser_logo_480.png"));

				// layoutParams still refers to the right panel's params added above, so this
				// margin changes that panel.
				layoutParams.leftMargin = 5;
				logo.setImageBitmap(logo_img);
				right.addView(logo, 84, 17);
			} else {
				back = new String[] { "pre_focus_240.png",
						"pre_enable_240.png", "pre_disable_240.png" };
				next = new String[] { "next_focus_240.png",
						"next_enable_240.png", "next_disable_240.png" };
				refresh = new String[] { "refresh_1_240.png",
						"refresh_2_240.png" };
				cancel = new String[] { "cancel_1_240.png", "cancel_2_240.png" };
				url = new String[] { "jump_1_240.png", "jump_2_240.png" };
				finish = new String[] { "finish_focus_240.png",
						"finish_default_240.png" };

				logo_img = BitmapFactory.decodeStream(ResourceHelper
						.openAsset(this, "browser_logo_240.png"));

				para = new RelativeLayout.LayoutParams(42, 30);

				layoutParams.bottomMargin = 3;
				layoutParams.leftMargin = 7;
				logo.setImageBitmap(logo_img);
				// Integer division scales the logo. Widths from 240 to 479 give 30x11, but a width
				// below 240 gives 0/240 = 0, so the logo gets zero size.
				right.addView(logo, width / 240 * 30, width / 240 * 11);
			}
			// The single para object is shared by every toolbar button, so they all use this
			// centering rule and the chosen size.
			para.addRule(RelativeLayout.CENTER_IN_PARENT);

			left.addView(createButtonLayout(ID_BACK, back, false, para));

			left.addView(createButtonLayout(ID_NEXT, next, false, para));

			RelativeLayout layout = new RelativeLayout(this);
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1f;
			layout.setLayoutParams(layoutParams);
			// Refresh and cancel are stacked in one cell and only one is visible at a time. Cancel
			// starts visible because loading begins right away.
			layout.addView(
					createButton(ID_REFRESH, refresh, true, View.GONE), para);
			layout.addView(
					createButton(ID_CANCEL, cancel, true, View.VISIBLE),
					para);
			left.addView(layout);

			left.addView(createButtonLayout(ID_OPEN_URL, url, true, para));
			left.addView(createButtonLayout(ID_FINISH, finish, true, para));

		} catch (Exception e) {
			// Any failure while building the views, such as a missing asset, shows a toast and
			// closes the activity.
			e.printStackTrace();
			Toast toast = Toast.makeText(BrowserActivity.this,
					"资源设置有问题", Toast.LENGTH_SHORT);
			toast.show();
			finish();
		}

		// The field is read back from the view tree, and this activity is set as its callback so
		// page events update the toolbar.
		webView = (BrowserWebView) findViewById(ID_WEBVIEW);
		webView.callback = this;

		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setVisibility(View.VISIBLE);
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setDefaultFixedFontSize(2);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setHorizontalScrollbarOverlay(false);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setVerticalScrollBarEnabled(false);
		try {
			String url = intent.getStringExtra("url");
			String scheme = url == null ? null : Uri.parse(url).getScheme();
			if (!"http".equalsIgnoreCase(scheme)
					&& !"https".equalsIgnoreCase(scheme)) {
				throw new IllegalArgumentException(url);
			}
			webView.loadUrl(url);
		} catch (Exception e) {
			Toast toast = Toast.makeText(BrowserActivity.this, "此页面无法显示",
					Toast.LENGTH_SHORT);
			toast.show();
		}
	}

	protected void onDestroy() {
		// The WebView is destroyed before super.onDestroy so it is released with the activity.
		if (webView != null)
			webView.destroy();
		super.onDestroy();
	}
}
