/*
 * Displays ads for one space id. The constructor builds a centred inner container sized from the
 * screen width and starts hidden; for banners it also attaches a BrowserWebView helper fed from
 * the static cache. downloadAd schedules a RefreshTask at once on a per-view single-thread
 * scheduler. refurbishAd schedules later ones only while refresh is enabled and the window is
 * visible, and onWindowVisibilityChanged restarts the cycle when a requested banner becomes
 * visible again. The static adCache, scheduler and mainHandler are shared by every instance:
 * tracking URLs go out on the shared pool, and events are posted to the main handler.
 */
package com.norvivia;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class NorviViaAdView extends RelativeLayout implements AdView {
	/**
	 * Per-instance handler bound to the looper of the thread that constructs the view.
	 */
	protected final Handler handler = new Handler();
	/**
	 * Five-thread pool shared by every instance; it runs the tracking-URL requests below and the
	 * share tasks queued by ShareActivity.
	 */
	protected static ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(5);
	/**
	 * Maps space id to AdData and is read by the constructor, playFullscreenAd and ShareActivity,
	 * so every view with the same space id sees the same cached ad.
	 */
	static HashMap adCache = new HashMap(); //放到一个静态的缓存里   静态缓存   广告缓存 
	/**
	 * Bound to the looper of the thread that first loads this class; every event passed to onEvent
	 * is delivered there.
	 */
	private static Handler mainHandler = new Handler();//一个静态的handler
	/**
	 * Refresh interval in seconds; setUpdateTime only accepts values from 30 to 120.
	 */
	protected long updateTime = 30;
	protected String spaceId = null;
	NorviViaAdListener listener;
	/**
	 * Static, so the last full-screen listener set on any instance replaces the earlier one.
	 */
	protected static NorviViaAdListener fullScreenListener;
	protected boolean testMode = false;
	protected int serviceId = 1;
	private boolean initialized = true;
	protected String appId = null;
	/**
	 * Set by downloadAd; onWindowVisibilityChanged restarts loading only once this is true.
	 */
	private boolean adRequested = false;//判断是否请求过广告
	/**
	 * True while a refresh is scheduled or running. refurbishAd clears it when the window is
	 * hidden, which lets the next visible event start over.
	 */
	boolean loading = false;//判断是否正在加载广告
	boolean windowVisible = false;
	private boolean refreshEnabled = true;
	protected NorviViaAdType adType;
	boolean firstLoad = true;
	private long lastRequestTime = 0l;
	/**
	 * Set when the full-screen activity is launched, so a second playFullscreenAd call reports an
	 * error instead; downloadAd clears it.
	 */
	private boolean fullScreenOpen = false;
	protected AdFetcher adLoader;
	/**
	 * Created lazily with one thread, so refresh tasks of this view run one at a time.
	 */
	private ScheduledExecutorService refreshScheduler;
	private ScheduledFuture refreshFuture;
	RelativeLayout adContainer;
	private int containerHeight;
	BrowserWebView bannerHelper;

	/**
	 * Posts to the static main handler, so listeners are reached on its thread whichever thread
	 * reports the event.
	 */
	protected static void onEvent(final AdView adView, final NorviViaEventCode eventCode) {
		mainHandler.post(new EventRunnable(adView, eventCode));
	}

	/**
	 * Fires AdWillInteract first, then queues one immediate request per click URL, each with the
	 * common parameters appended; a null adData does nothing.
	 */
	protected static void sendClickAdLog(final AdView adView, final AdData adData) {
		if (adData != null) {
			onEvent(adView, NorviViaEventCode.AdWillInteract);
			Iterator iterator=adData.tracks.clickUrls.iterator();
			while(iterator.hasNext()){
				String url =(String)iterator.next();
				String params=ResourceHelper.getCommonParams();
				url=ResourceHelper.appendParams(url, params);
				scheduler.schedule(new AdLogTask(url), 0l, TimeUnit.SECONDS);
			}
		}
	}
	/**
	 * Same flow as sendClickAdLog, but announces adWillDisplay and uses the impression URLs.
	 */
	protected static void sendImpressAdLog(final AdView adView, final AdData adData) {
		if (adData != null) {
			onEvent(adView, NorviViaEventCode.adWillDisplay);
			Iterator iterator=adData.tracks.impressionUrls.iterator();
			while(iterator.hasNext()){
				String url=(String)iterator.next();
				String params=ResourceHelper.getCommonParams();
				url=ResourceHelper.appendParams(url, params);
				scheduler.schedule(new AdLogTask(url), 0l, TimeUnit.SECONDS);
			}
		}
	}

	
	public NorviViaAdView(Activity activity, NorviViaAdType adType, String spaceId) {
		super(activity);
		this.spaceId = spaceId;
		this.adType = adType;
		//清除过期广告
		AdCache ca = new AdCache() ;
		// Expired entries are removed before the banner helper below reads the cache.
		ca.cleanExpired(getContext());
			
		RelativeLayout layout = new RelativeLayout(getContext());
		adContainer = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(layout, lp);
		int windowWidth = ResourceHelper.getInstance().getScreenWidth(getContext());
		// Scales a 50-unit height from a 320-wide baseline and shrinks it to three quarters on
		// wide screens. Example: width 480 gives 50*1.5 = 75; width 720 gives 112.5*0.75 = 84.375,
		// stored as 84.
		double height = 50 * ((double) windowWidth / 320);
		if (windowWidth >= 640) {
			height *= 0.75d;
		}
		containerHeight = (int) height;
		layout.addView(adContainer, windowWidth, containerHeight);
		setVisibility(View.GONE);
		if (adType == NorviViaAdType.BANNER) {
			// The helper gets whatever the cache holds for this space id right now, which is null
			// if nothing is stored yet.
			bannerHelper = new BrowserWebView(getContext(), this,(AdData) adCache.get(spaceId), 0);
			bannerHelper.callback = new BannerCallback(this);
		}
	}

	//在广告容器右下角显示默认的横幅图片
	static void showDefaultBanner(NorviViaAdView adView) {
		// For display type 0, width and height of -2 are WRAP_CONTENT, so the image keeps its own
		// size; any other display type gets a fixed 88 by 15 box. If the asset fails to load, the
		// error is printed and an empty ImageView is still added at the bottom-right.
		ImageView imageView = new ImageView(adView.getContext());
		int displayType = ResourceHelper.getInstance().getDisplayType(adView.getContext());
		double screenWidth = ResourceHelper.getInstance().getScreenWidth(adView.getContext());
		int width;
		String fileName;
		int height;
		if (displayType == 0) {
			if (screenWidth == 240) {
				width = -2;
				fileName = "banner_320x480.png";
				height = -2;
			} else if (screenWidth == 320) {
				width = -2;
				fileName = "banner_320x480.png";
				height = -2;
			} else {
				width = -2;
				fileName = "banner_480x800.png";
				height = -2;
			}
		} else {
			width = 88;
			new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			fileName = "banner_320x480.png";
			height = 15;
		}
		try {
			imageView.setImageBitmap(BitmapFactory.decodeStream(ResourceHelper.openAsset(adView.getContext(), fileName)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		lp.setMargins(5, 0, 0, 0);
		adView.adContainer.addView(imageView, lp);
	}

	@Override
	public void downloadAd() {
		// Both flags are set before the null check; with a null spaceId no task is scheduled.
		adRequested = true;
		loading = true;
		if (spaceId != null) {
			fullScreenOpen = false;
			if (refreshScheduler == null) {
				refreshScheduler = Executors.newScheduledThreadPool(1);
			}
			// Zero delay, so the first RefreshTask runs as soon as the scheduler thread is free,
			// without the visibility check refurbishAd applies.
			refreshFuture = refreshScheduler.schedule(new RefreshTask(this), 0l, TimeUnit.SECONDS);
		}
	}

	/**
	 * Looks up SPACE_ID in manifest meta-data; 128 is PackageManager.GET_META_DATA. Activity
	 * meta-data is read as a string, and if it exists but lacks the key the result is null with no
	 * fallback. Only when the activity has no meta-data is the application's value read as an int,
	 * which gives "0" if the key is absent. A component that cannot be found also yields null.
	 */
	protected String getAdSpace(Context context) {
		String packageName = context.getPackageName();
		String activityName = context.getClass().getName();
		PackageManager packageManager = context.getPackageManager();
		String str = null;
		try {
			Bundle metaData = packageManager.getActivityInfo(new ComponentName(packageName, activityName), 128).metaData;
			if (metaData != null) {
				str = metaData.getString("SPACE_ID");
			} else {
				metaData = packageManager.getApplicationInfo(packageName, 128).metaData;
				if (metaData != null) {
					str = String.valueOf(metaData.getInt("SPACE_ID"));
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return str;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		Log.d("norviVia", "adView onWindowVisibilityChanged:" + visibility);
		// Visibility 0 is View.VISIBLE. A new cycle starts only for a banner that was requested
		// and is not already loading; setting loading first keeps a second visibility event from
		// scheduling a duplicate.
		boolean z = visibility == 0;
		windowVisible = z;
		if (z && (!loading) && adRequested && this.adType == NorviViaAdType.BANNER) {
			loading = true;
			refurbishAd(new RefreshTask(this), 0l);
		}
	}

	@Override
	public void playFullscreenAd() {
		// Checks run in order: nothing cached, then a banner view or cached banner ad, then a
		// full-screen ad already open. Only when all pass is FullScreenAdActivity started with the
		// space id as an extra.
		AdData adData = (AdData) adCache.get(spaceId);
		if (adData == null) {
			onEvent(this, NorviViaEventCode.downloadError2);
		} else if (adType == NorviViaAdType.BANNER || ((String) adData.attributes.get("type")).equals("banner")) {//是否是banner广告？？？？？？？？
			onEvent(this, NorviViaEventCode.adTypeError);//广告类型错误
		} else if (fullScreenOpen) {
			mainHandler.post(new EventRunnable(this, NorviViaEventCode.downloadError2));
		} else {
			fullScreenOpen = true;
			Intent intent = new Intent();
			intent.putExtra("SPACE_ID", spaceId);
			intent.setClass(getContext(), FullScreenAdActivity.class);
			((Activity) getContext()).startActivityForResult(intent, 16711697);
		}
	}

	/**
	 * Schedules the task after the given delay only while refresh is enabled and the window is
	 * visible. When the window is hidden, loading is cleared so onWindowVisibilityChanged can
	 * restart later; when refresh is disabled, loading is left as it was.
	 */
	protected void refurbishAd(Runnable refreshTask, long defaultWaitTimeSeconds) {
		if (refreshEnabled) {
			if (windowVisible) {
				if (refreshScheduler == null) {
					refreshScheduler = Executors.newScheduledThreadPool(1);
				}
				refreshFuture = refreshScheduler.schedule(refreshTask, defaultWaitTimeSeconds, TimeUnit.SECONDS);
				return;
			}
			loading = false;
		}

	}

	@Override
	public void setAppId(String appId) {
		this.appId = appId;
	}

	@Override
	public void setCacheSize(int cacheSize) {
		AdCache.setSmallLimit(cacheSize);
	}

	@Override
	public void setNorviViaAdListener(NorviViaAdListener listener) {
		// A banner view keeps its own listener, a full-screen listener goes into the static field,
		// and any other type ignores the call.
		if (adType == NorviViaAdType.BANNER) {
			this.listener = listener;
		} else if (adType == NorviViaAdType.FULLSCREEN) {
			fullScreenListener = listener;
		}
	}

	@Override
	public void setRefresh(boolean refresh) {
		refreshEnabled = refresh;
	}

	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
		// Any nonzero id also turns test mode on; zero leaves the current testMode unchanged.
		if (serviceId != 0) {
			testMode = true;
		}
	}

	@Override
	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
	}

	@Override
	public void setUpdateTime(long updateTime) {
		// Out-of-range values are ignored silently: 10 or 200 keeps the previous interval.
		if (updateTime >= 30 && updateTime <= 120) {
			this.updateTime = updateTime;
		}
	}
}
