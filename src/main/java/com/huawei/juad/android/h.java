/*
 * Shows a rotating banner ad in a web view and reports user and install events back to a report
 * address. Loads and rotations are driven by one single-thread scheduler that is replaced on every
 * new request, so at most one pending job stays on it. Download callbacks and window visibility
 * changes restart that scheduler only while the view is active and not already scheduled. The
 * report address parsed from the ad response is held in a static field and also keys the shared
 * task registry, so all instances share it.
 */
package com.huawei.juad.android;

import android.content.Context;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.huawei.juad.android.animation.AnimationType;
import com.huawei.juad.android.callback.DownloadCallback;
import com.huawei.juad.android.device.AdAssetLoader;
import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.device.DebugLog;
import com.huawei.juad.android.download.AdRequestManager;
import com.huawei.juad.android.download.DownloadManager;
import com.huawei.juad.android.model.DownloadTask;
import com.huawei.juad.android.model.TaskRegistry;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class h extends RelativeLayout implements View.OnClickListener, DownloadCallback
{
	private ScheduledExecutorService scheduler = null;
	AdRequestManager adManager;
	final Handler handler = new Handler();
	boolean isActive;
	Animation inAnimation;
	Animation outAnimation;
	AdWebView webView;
	private ImageButton closeButton;
	String adKey = "";
	WeakReference selfRef;
	Context context;
	/**
	 * Static references are overwritten by each constructor, so they point at the most recently
	 * created view.
	 */
	public static WeakReference contextRef;
	public static String reportUrl = "";
	long rotateDelay = 30;
	g listener;
	int randomStyle = 1;
	Map styleMap = new HashMap();
	boolean isScheduled = true;
	AnimationType animationType = AnimationType.RANDOM;
	RelativeLayout container = null;
	private boolean showFrame = true;
	boolean canBeClosed = true;
	int screenWidth;
	int screenHeight;
	Animation.AnimationListener animationListener;
	public static DownloadCallback currentInstance;

	public h(Context context, String adKey)
	{
		super(context);
		// Clamps the delay into the range 30 to 300 seconds; with the literal 30 the result is 30.
		rotateDelay = 30 < 30 ? 30 : 30 > 300 ? 300 : 30;
		currentInstance = this;
		this.animationListener = new AdAnimationListener(this);
		this.context = context;
		AdViewSize.updateSize(context);
		screenWidth = AdViewSize.getWidth();
		screenHeight = AdViewSize.getHeight();
		styleMap.put(1, AnimationType.ROTATE_HORIZONTAL_AXIS);
		styleMap.put(2, AnimationType.ANIMATION_ALPHA);
		styleMap.put(3, AnimationType.ROTATE_VERTICAL_AXIS);
		styleMap.put(4, AnimationType.TRANSLATE_LEFT);
		styleMap.put(5, AnimationType.TRANSLATE_RIGHT);
		contextRef = new WeakReference(context);
		selfRef = new WeakReference(this);
		this.adKey = adKey;
		this.isActive = true;
		this.isScheduled = true;
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		closeButton = new ImageButton(context);
		closeButton.setBackgroundDrawable(AdAssetLoader.loadDrawable(context, "ad/juad_close.9.png"));
		closeButton.setAdjustViewBounds(true);
		closeButton.setOnClickListener(this);
		adManager = new AdRequestManager(new WeakReference(context), adKey);
		AdRequestManager.showMissingPermissions(context);
		// Runs the refresh task at once and then every 1*1000*60*60 = 3,600,000 ms, one hour.
		new Timer().schedule(new AdRefreshTask(this), 0, 1 * 1000 * 60 * 60);
		DebugLog.info("JuAdView", (new StringBuffer()).append("key2 = ").append(adKey).toString());
	}

	/**
	 * Shuts down any live scheduler before creating a new one, so an earlier pending load or
	 * rotation is cancelled; the delay is in seconds.
	 */
	private void scheduleLoad(int delayTime)
	{
		if (scheduler != null && !scheduler.isShutdown())
		{
			scheduler.shutdownNow();
		}
		scheduler = null;
		scheduler = Executors.newScheduledThreadPool(1);
		scheduler.schedule(new AdLoadRunnable(this, this, adKey), delayTime, TimeUnit.SECONDS);
	}

	/**
	 * Same replacement rule as scheduleLoad, but queues a rotation of the existing ad instead of a
	 * fresh load.
	 */
	void scheduleRotate(long delayTime)
	{
		DebugLog.info("JuAdView", (new StringBuffer()).append("rotateThreadedDelayed delayTime = ").append(delayTime).toString());
		if (scheduler != null && !scheduler.isShutdown())
		{
			scheduler.shutdownNow();
		}
		scheduler = null;
		scheduler = Executors.newScheduledThreadPool(1);
		scheduler.schedule(new AdRotateRunnable(this, this), delayTime, TimeUnit.SECONDS);
	}

	// The ad can be closed unless the response carries HIAD.ad_can_be_closed=N
	static boolean parseCanBeClosed(String html)
	{
		boolean closable = true;
		int begin = html.indexOf("HIAD.ad_can_be_closed=");
		if (begin >= 0)
		{
			// 22 is the length of the marker text, so this index points at the single value
			// character that follows it.
			int valueStart = begin + 22;
			begin += 22;
			if ("N".equals(html.substring(valueStart, begin + 1)))
			{
				closable = false;
			}
		}
		return closable;
	}

	/**
	 * Returns the text between the key and the next semicolon, for example key "HIAD.action_url="
	 * in "HIAD.action_url=abc;x" gives "abc"; a missing key or a missing semicolon gives "".
	 */
	static String extractField(String html, String key)
	{
		int begin = html.indexOf(key);
		if (begin >= 0)
		{
			String str = html.substring(begin + key.length());
			int end = str.indexOf(";");
			if (end >= 0)
			{
				return str.substring(0, end);
			}
		}
		return "";
	}

	/**
	 * Null or empty responses count as not opened outside; otherwise the marker text decides.
	 */
	static boolean isOpenByOutside(String html)
	{
		return html != null && !"".equals(html) ? html.contains("hiad2ext") : false;
	}

	/**
	 * The report address becomes the registry key, and only the first task stored under a key is
	 * kept, so a repeated response does not replace its state.
	 */
	static void registerActionTask(String html)
	{
		String actionUrl = extractField(html, "HIAD.action_url=");
		reportUrl = extractField(html, "HIAD.action_report_url=");
		DownloadTask task = new DownloadTask();
		task.setUrl(URLDecoder.decode(actionUrl));
		task.setAppName(reportUrl);
		if (TaskRegistry.getTasks().get(reportUrl) == null)
		{
			TaskRegistry.getTasks().put(reportUrl, task);
		}
	}

	private void submitAction(String actionType)
	{
		if (adManager != null)
		{
			// The report address carries an "@actionType" placeholder, filled here with names such
			// as "install", "run", "action" or "closeBanner".
			adManager.submitAdAction(reportUrl.replace("@actionType", actionType));
		}
		DebugLog.info("JuAdView", (new StringBuffer()).append("submitAction op = ").append(actionType).toString());
	}

	/**
	 * Only "action" and "closeBanner" change the task state; other names leave it as found.
	 */
	private static void updateReportState(String actionType)
	{
		DownloadTask task = (DownloadTask) TaskRegistry.getTasks().get(reportUrl);
		if (task != null)
		{
			if (actionType.equals("action"))
			{
				task.markOpened();
			}
			if (actionType.equals("closeBanner"))
			{
				task.markNotified();
			}
		}
		TaskRegistry.getTasks().put(reportUrl, task);
	}

	/**
	 * Does nothing once the weak self reference is cleared; the web view is created once and
	 * reused on later calls.
	 */
	final void pushSubView()
	{
		if (selfRef.get() != null)
		{
			removeAllViews();
			if (webView == null)
			{
				webView = new AdWebView(getContext(), selfRef);
			}
			webView.setInitialScale(100);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			addView(webView, params);
			DebugLog.info("JuAdView", "pushSubView");
		}
	}

	/**
	 * With a web view and a live scheduler the ad rotates after one second; otherwise a full load
	 * is queued immediately.
	 */
	private void resetSchedule()
	{
		isScheduled = true;
		if (webView != null && scheduler != null && !scheduler.isShutdown())
		{
			scheduleRotate(1L);
		}
		else
		{
			scheduleLoad(0);
		}
	}

	final void startBannerAnimation()
	{
		PageAnimator animator = new PageAnimator(this, animationListener);
		switch (animationType)
		{
			case ROTATE_HORIZONTAL_AXIS:
				animator.applyAnimation(AnimationType.ROTATE_HORIZONTAL_AXIS);
				break;
			case ANIMATION_ALPHA:
				animator.applyAnimation(AnimationType.ANIMATION_ALPHA);
				break;
			case ROTATE_VERTICAL_AXIS:
				animator.applyAnimation(AnimationType.ROTATE_VERTICAL_AXIS);
				break;
			case TRANSLATE_LEFT:
				animator.applyAnimation(AnimationType.TRANSLATE_LEFT);
				break;
			case TRANSLATE_RIGHT:
				animator.applyAnimation(AnimationType.TRANSLATE_RIGHT);
				break;
			case RANDOM:
				// Yields 1 to 5, all present in styleMap, so one of the five fixed animations is
				// always chosen.
				randomStyle = new Random().nextInt(5) + 1;
				if (styleMap.containsKey(randomStyle))
				{
					new PageAnimator(this, animationListener).applyAnimation((AnimationType) styleMap.get(randomStyle));
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Hides the banner and queues a load after one second unless the registry holds an active task
	 * for the current report address.
	 */
	public final void a()
	{
		this.setVisibility(View.INVISIBLE);
		boolean isActiveDownload = TaskRegistry.getTasks().get(reportUrl) != null ? !((DownloadTask) TaskRegistry.getTasks().get(reportUrl)).isActive() : true;
		if (isActiveDownload)
		{
			scheduleLoad(1);
		}
	}

	final void setInAnimation(Animation animation)
	{
		inAnimation = animation;
	}

	public final void a(g listener)
	{
		this.listener = listener;
	}

	/**
	 * Needs container set before the call, since the background is applied to it.
	 */
	final void applyFrameBackground()
	{
		new RelativeLayout.LayoutParams(screenWidth, screenHeight).addRule(RelativeLayout.CENTER_IN_PARENT);
		NinePatchDrawable backgroundDrawable = AdAssetLoader.loadDrawable(getContext(), "ad/juad_frame.9.png");
		if (showFrame)
		{
			container.setBackgroundDrawable(backgroundDrawable);
		}
		else
		{
			container.setBackgroundDrawable(null);
		}
	}

	final void setOutAnimation(Animation animation)
	{
		outAnimation = animation;
	}

	final void layoutCloseButton()
	{
		if (container == null)
		{
			return;
		}
		if (closeButton == null)
		{
			return;
		}
		// The button is a square one fifteenth of the screen width, for example 48 px on a 720 px
		// screen.
		int width = AdViewSize.getWidth() / 15;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, width);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		container.setPadding(0, 0, 10, 0);
		// Clearing the container first keeps a single close button when the layout is repeated.
		if (container.getChildCount() != 0)
		{
			container.removeAllViews();
		}
		container.addView(closeButton, params);
		// Ads whose response disallowed closing still reserve the button's space but keep it
		// hidden.
		if (canBeClosed)
		{
			closeButton.setVisibility(View.VISIBLE);
		}
		else
		{
			closeButton.setVisibility(View.INVISIBLE);
		}
	}

	final g getListener()
	{
		return listener;
	}

	final Animation getCurrentAnimation()
	{
		return inAnimation;
	}

	/**
	 * Success and failure are handled alike: the next load or rotation is queued only while the
	 * view is active.
	 */
	@Override
	public final void onDownloadSuccess()
	{
		if (isActive)
		{
			resetSchedule();
		}
	}

	@Override
	public final void onDownloadFailed()
	{
		if (isActive)
		{
			resetSchedule();
		}
	}

	@Override
	public final void onInstalled()
	{
		submitAction("install");
	}

	@Override
	public final void onAppRunning()
	{
		submitAction("run");
	}

	/**
	 * Marks the registry task as opened before reporting, so visibility checks see its new state.
	 */
	@Override
	public final void onCancelled()
	{
		updateReportState("action");
		submitAction("action");
	}

	/**
	 * Clearing both flags and stopping the scheduler ends rotation; only a later visible window
	 * event can restart it, because it finds isScheduled false.
	 */
	@Override
	public final void onClick(View v)
	{
		isActive = false;
		isScheduled = false;
		setVisibility(View.INVISIBLE);
		if (scheduler != null && !scheduler.isShutdown())
		{
			scheduler.shutdownNow();
		}
		updateReportState("closeBanner");
		submitAction("closeBanner");
		if (listener != null)
		{
			g current = listener;
		}
	}

	@Override
	protected final void onWindowVisibilityChanged(int visibility)
	{
		DebugLog.info("JuAdView", (new StringBuffer()).append("onWindowVisibilityChanged, visibility = ").append(visibility).toString());
		if (visibility == View.VISIBLE)
		{
			isActive = true;
			// An active download task holds off rescheduling so the banner is not replaced while
			// that task is in progress.
			boolean hasDownloadTask = TaskRegistry.getTasks().get(reportUrl) != null ? ((DownloadTask) TaskRegistry.getTasks().get(reportUrl)).isActive() : false;
			DebugLog.info("JuAdView", (new StringBuffer()).append("onWindowVisibilityChanged, hasDownloadTask = ").append(hasDownloadTask).append(", isScheduled = ").append(isScheduled).toString());
			if (!hasDownloadTask && !isScheduled)
			{
				resetSchedule();
			}
			DebugLog.info("JuAdView", (new StringBuffer()).append("onWindowVisibilityChanged, DownloadManager.appListenerBroadcast = ").append(DownloadManager.appReceiver).append(", DownloadManager.hasAppListener = ")
					.append(DownloadManager.hasAppListener).toString());
			// The app receiver is unregistered once and the static fields cleared, so later
			// visibility events skip this block; a failing unregister is only logged.
			if (DownloadManager.appReceiver != null && DownloadManager.hasAppListener)
			{
				DebugLog.info("JuAdView", "onWindowVisibilityChanged, unregisterReceiver");
				try
				{
					context.unregisterReceiver(DownloadManager.appReceiver);
				}
				catch (Exception e)
				{
					DebugLog.info("JuAdView", (new StringBuffer()).append("onWindowVisibilityChanged, unregisterReceiver ").append(e.toString()).toString());
				}
				DownloadManager.hasAppListener = false;
				DownloadManager.appReceiver = null;
			}
		}
		else
		{
			// Clearing isScheduled here lets the next visible event restart the schedule.
			isActive = false;
			isScheduled = false;
		}
	}
}
