/*
 * Shows a cached ad full-screen. The SPACE_ID intent extra selects an AdData from
 * NorviViaAdView.adCache, and its HTML or image content is loaded into an AdWebView. A close
 * button, an optional frame and an optional overlay are layered on top, and an impression is
 * logged. A task is scheduled to finish the activity after a delay. A touch runs the ad's click
 * handler and logs a click; when the window next regains focus, the activity finishes with
 * AdView.RESULT_CODE.
 */
package com.norvivia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FullScreenAdActivity extends Activity {

	private String spaceId;

	private boolean showOverlay = false;

	/**
	 * Static, so all instances share one three-thread pool for the auto-finish tasks.
	 */
	private static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(3);

	private int videoPosition;
	private BrowserWebView webView;
	private RelativeLayout adLayout;
	private String adPath = "";
	boolean clicked = false;
	private ImageView adImage;
	private RelativeLayout contentLayout;
	FrameLayout rootLayout;
	AdData adData;
	int backgroundColor = 0xFFFF0000;
	private VideoView videoView;

	/**
	 * Collects the HTML scale values computed in onCreate.
	 */
	ArrayList logs = new ArrayList();

    private void scheduleAutoFinish(Bundle savedInstanceState, String autoFinishDelay) {
        // The delay is in seconds. A null string becomes "5.0", an unparsable one leaves 5, and
        // "2.5" is scheduled as 2500 ms. A task is scheduled only on first creation, so a
        // recreated activity does not queue a second one.
        if (null == autoFinishDelay) {
            autoFinishDelay = "5.0";
        }
        double delay = 5;
        try {
            delay = Double.parseDouble(autoFinishDelay);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (null == savedInstanceState) {
			// schedule auto finish
			scheduler.schedule(new AutoFinishTask(this), (long)(delay * 1000), TimeUnit.MILLISECONDS);
		}
    }

	@Override
	public void finish() {
		// The result code is set on every finish path, including the early exits in onCreate.
		setResult(AdView.RESULT_CODE);
		webView = null;
		super.finish();
	}

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		rootLayout = new AdContainer(this, this);
		rootLayout.setVisibility(View.INVISIBLE);

		contentLayout = new RelativeLayout(this);
		rootLayout.setBackgroundColor(0xFF000000);
		ViewGroup.LayoutParams rootlayoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		contentLayout.setLayoutParams(rootlayoutParams);

		adLayout = new RelativeLayout(this);
		adLayout.setBackgroundColor(backgroundColor);

		RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		adLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		contentLayout.addView(adLayout, adLayoutParams);

		boolean createWebView = false;

		spaceId = this.getIntent().getStringExtra("SPACE_ID");
		adData = (AdData) NorviViaAdView.adCache.get(spaceId);

		clicked = false;
		// On a cache miss, createWebView stays false. Because onCreate keeps running after
		// finish(), that flag skips building the rest of the view.
		if (adData == null) {
			finish();
		} else {

			// get file name
			String fileName = adData.getFileName();
			this.adPath = ResourceHelper.getInstance().getStoragePath(
					this)
					+ "/" + fileName;

			webView = new AdWebView(this, this, adData);
			webView.callback = new AdLoadListener(this);
			webView.clearCache(true);
			webView.clearHistory();
			createWebView = true;

			RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			RelativeLayout.LayoutParams webviewLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			contentLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			adLayout.addView(webView, webviewLayoutParams);
		}
		if (!createWebView) {
			finish();
		} else {
			// Only ads whose "type" attribute is "fullscreen" get content; anything else finishes.
			if (((String) adData.attributes.get("type")).equals("fullscreen")) {
				if (adData.type == AdContentType.Html) {
					// For HTML ads, the content path is appended to the storage path and loaded as
					// a file URL. The initial scale is the selected config's scale times 100; for
					// example, 0.75 becomes 75 percent.
					adPath = adPath
							+ "/"
							+ ResourceHelper.getInstance().getContentPath(
									adPath, adData.type.getValue());
					String url = "file://" + this.adPath;
					webView.loadUrl(url);
					AdDisplayConfig config = adData.selectImage();
					webView.setInitialScale((int) (config.scale * 100.0));
					logs.add("html scaling=" + (config.scale * 100.0));
					logs.add("webView.scaling=" + webView.getScale());
					scheduleAutoFinish(savedInstanceState, AdDisplayConfig.defaultDelay);
				} else if (adData.type == AdContentType.Image) {
					// If no display config is selected, nothing is loaded and no auto-finish is
					// scheduled.
					if (adData.selectImage() != null) {
						// Decoding only checks that the file is a readable image; the bitmap is
						// recycled at once. The image is shown through the "1.txt" HTML template,
						// with [IMAGE] replaced by its file URL.
						Bitmap bitmap = BitmapFactory.decodeFile(adPath);
						if (null == bitmap) {
							finish();
						} else {
							bitmap.recycle();
							InputStream is = null;
							try {
								is = ResourceHelper.openAsset(this, "1.txt");
								String html = ResourceHelper.readStream(is);
								html = html.replace("[IMAGE]", "file:///"
										+ adPath);
								webView.loadDataWithBaseURL("about:blank",
										html, "text/html", "utf-8", null);
							} catch (Exception e) {
								finish();
								e.printStackTrace();
							} finally {
								try {
									if (null != is)
										is.close();
								} catch (Exception ex) {
									ex.printStackTrace();
								}
							}
						}

						scheduleAutoFinish(savedInstanceState, AdDisplayConfig.defaultDelay);
					}
				} else {
					finish();
				}
			} else {
				finish();
			}

			/**
			 * 添加关闭按钮
			 */
			int sw = ResourceHelper.getInstance().getScreenWidth(this);
			int screenSize = ResourceHelper.getInstance().getScreenSize(this);

			ImageButton imageButton = new ImageButton(this);
			int img_width;
			int img_height;
			String img_close = "";
			// A screenSize of 0 picks by width: 240 gets a 20 px button, 480 gets 30 px using the
			// 25x25 asset, and other widths get 25 px. Any other screenSize gets 50 px.
			if (screenSize == 0) {
				if (sw == 240) {
					img_width = 20;
					img_height = 20;
					img_close = "close_20x20.png";
				} else if (sw == 480) {
					img_width = 30;
					img_height = 30;
					img_close = "close_25x25.png";
				} else {
					img_width = 25;
					img_height = 25;
					img_close = "close_25x25.png";
				}
			} else {
				img_width = 50;
				img_height = 50;
				img_close = "close_50x50.png";
			}
			imageButton.setBackgroundDrawable(ResourceHelper.getDrawable(this,
					img_close));
			imageButton.setOnClickListener(new CloseClickListener(this));

			RelativeLayout.LayoutParams imageviewLayoutParams = new RelativeLayout.LayoutParams(
					img_width, img_height);
			imageviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			imageviewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			// The close button is pinned to the top-right corner with a 5 px margin.
			imageviewLayoutParams.setMargins(0, 5, 5, 0);
			contentLayout.addView(imageButton, imageviewLayoutParams);

			if (adData.overlayConfig != null) {
				// The overlay is shown unless its mode is "none"; without an overlayConfig it
				// stays off.
				showOverlay = !adData.overlayConfig.mode.equals("none");
			}

			/**
			 * 画边框
			 */
			if (adData.showFrame && adData.videoPath == null) {
				adImage = new AdFrameView(this, this);

				double image_width = -2;
				double image_height = -2;
				String img_frame = "full_480x800.png";
				double w1 = ResourceHelper.getInstance().getScreenWidth(this);
				if (screenSize == 0) {
					if (w1 == 240) {
						image_width = 76;
						image_height = 13;
						img_frame = "full_320x480.png";
					} else if (w1 == 320) {
						image_width = 102;
						image_height = 18;
						img_frame = "full_320x480.png";
					} else {
						image_width = -2;
						image_height = -2;
						img_frame = "full_480x800.png";
					}
				} else {
					image_width = -2;
					image_height = -2;
					img_frame = "full_480x800.png";
				}
				Drawable drawable = ResourceHelper.getDrawable(this, img_frame);
				adImage.setBackgroundDrawable(drawable);

				RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
						(int) image_width, (int) image_height);
				imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
						RelativeLayout.TRUE);
				imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						RelativeLayout.TRUE);
				RelativeLayout rl = new RelativeLayout(this);
				rl.addView(adImage, imageLayoutParams);
				adLayout.addView(rl);
			}

			rootLayout.addView(contentLayout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			setContentView(rootLayout);

			if (null == savedInstanceState) {
				// The impression is logged only on first creation, not when the activity is
				// recreated.
				NorviViaAdView.sendImpressAdLog(null, adData);
			}

			if (showOverlay) {
				// The overlay is added after the content, so it draws on top of it.
				AdOverlayView overlayView = new AdOverlayView(this, this);
				rootLayout.addView(overlayView);
			}
		}
	}

	// Called when the Activity should be stopped
	@Override
	protected void onPause() {
		if (videoView != null) {
			// The playback position is saved so onResume can seek back to it.
			videoView.pause(); // pause the video
			this.videoPosition = videoView.getCurrentPosition(); // save position
		}
		super.onPause();
	}

	// Called when the Activity is resumed
	@Override
	protected void onResume() {
		// The position is set to -1 after resuming so a later resume does not seek again without a
		// new pause.
		if ((videoView != null) && (this.videoPosition >= 0)) {
			videoView.seekTo(videoPosition); // seek to the previous position so
												// we can resume
			videoView.start(); // start the video
			videoPosition = -1;
		}
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		AdClickHandler clickHandler = adData.click;
		// When the click handler's class name matches PassThroughAdView, the touch gets default
		// handling, with no click flag and no click log.
		if (clickHandler != null && clickHandler.getClass().getName()
				.equals(PassThroughAdView.class.getName())) {
			Log.v("FullScreenAdActivity", clickHandler.getClass().getName()
					.toString());
			return super.onTouchEvent(event);
		}

		// On ACTION_DOWN the click is recorded, the handler runs, any video stops and a click log
		// is sent. All events are consumed by returning true.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clicked = true;

			if (clickHandler != null) {
				clickHandler.handleClick(this, adData);
			}

			if (null != videoView) {
				videoView.stopPlayback();
			}
			NorviViaAdView.sendClickAdLog(null, adData);
		} else {
			super.onTouchEvent(event);
		}
		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// When focus returns after a recorded click, the ad closes instead of being shown again.
		if (clicked && hasFocus) {
			finish();
		} else {
			super.onWindowFocusChanged(hasFocus);
		}
	}
}
