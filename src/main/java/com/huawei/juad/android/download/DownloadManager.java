/*
 * Drives one app download end to end and shares its state with the package's receivers, handler
 * and threads through package-private fields. The constructor builds a notification from the host
 * app's resources and a handler on the current looper, and prepares the stop and install
 * receivers. startDownload registers the stop receiver and launches the download thread;
 * DownloadHandler then reports the results, opens the installer and registers the install
 * receiver. AppInstallReceiver and AppScanThread follow the install and the first launch. The task
 * record is reloaded from and saved back to TaskRegistry under h.reportUrl.
 */
package com.huawei.juad.android.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.huawei.juad.android.h;
import com.huawei.juad.android.callback.DownloadCallback;
import com.huawei.juad.android.device.DebugLog;
import com.huawei.juad.android.model.DownloadTask;
import com.huawei.juad.android.model.TaskRegistry;

import java.io.File;

/**
 * 앱 파일을 내려받아 알림으로 진행률을 보여주고, 설치 및 실행 여부를 확인한다.
 */
public final class DownloadManager {
	private String downloadUrl;
	File downloadFile = null;
	
	/**
	 * Set by StopReceiver and read by DownloadThread after each buffer, so cancelling takes effect
	 * at the next read.
	 */
	boolean cancelled = false;
	/**
	 * Last percentage sent to the notification; the download thread only advances it in steps of
	 * at least 3.
	 */
	int progress = 0;
	/**
	 * Expected byte count, used as the denominator for the percentage.
	 */
	long totalSize;
	
	Notification notification = null;
	NotificationManager notificationManager = null;
	
	DownloadTask taskInfo;
    DownloadCallback callback;
    DownloadHandler uiHandler;
    AppScanThread checkRunnable;
    Handler checkHandler;
    /**
     * Number of running-app scans done so far; AppScanThread stops at 36.
     */
    int checkCount = 0;
    private Context context;
    private StopReceiver stopReceiver;
    private IntentFilter stopFilter;
	Context juadContext;
	
	String fileName;
	String appPackageName;
	int progressTextId, progressBarId, fileNameViewId;
	private int stopButtonId;
	
	public DownloadManager(Context paramContext, String paramUrl, long paramLong) {
		context = paramContext;
		downloadUrl = paramUrl;
		totalSize = paramLong;
		// The task is looked up under h.reportUrl, so every download shares one registry slot and
		// the same notification id 18.
		taskInfo = (DownloadTask) TaskRegistry.getTasks().get(h.reportUrl);
		
		// Icon, layout and view ids are found by name in the host app's resources; getIdentifier
		// returns 0 for a name it cannot find.
		int icon = context.getResources().getIdentifier("download_icon", "drawable", context.getPackageName());
        notification = new Notification(icon, "", System.currentTimeMillis());

        int contentViewId = context.getResources().getIdentifier("download_notification", "xml", context.getPackageName());
        notification.contentView = new RemoteViews(context.getPackageName(), contentViewId);
        
        progressBarId = context.getResources().getIdentifier("downloadProgressBar", "id", context.getPackageName());
        progressTextId = context.getResources().getIdentifier("downloadProgressText", "id", context.getPackageName());
        stopButtonId = context.getResources().getIdentifier("downloadStop", "id", context.getPackageName());
        fileNameViewId = context.getResources().getIdentifier("downloadFileName", "id", context.getPackageName());
        notification.contentView.setProgressBar(progressBarId, 100, 0, false);
		notification.contentView.setTextViewText(progressTextId, new StringBuilder(String.valueOf(progress)).append("%").toString());
		
		Intent intent = new Intent("android.intent.action.STOP_BROADCAST");
        // Clicking the notification or its stop button sends the stop broadcast that StopReceiver
        // handles.
        notification.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        notification.contentView.setOnClickPendingIntent(stopButtonId, notification.contentIntent);
        
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The handler binds to the constructing thread's looper, so every callback and
        // notification update runs there.
        uiHandler = new DownloadHandler(this, Looper.myLooper());
        // Without a live context, failure is reported at once, and juadContext stays null so
        // startDownload returns without doing anything.
        if ((h.contextRef == null) || (h.contextRef.get() == null)) {
        	uiHandler.sendEmptyMessage(2);
        } else {
            juadContext = (Context)h.contextRef.get();
            stopFilter = new IntentFilter();
    		stopFilter.addAction("android.intent.action.STOP_BROADCAST");
    		stopReceiver = new StopReceiver(this);
    		installFilter = new IntentFilter();
    		installFilter.addAction("android.intent.action.PACKAGE_ADDED");
    		installFilter.addDataScheme("package");
    		appReceiver = new AppInstallReceiver(this);
        }
	}

	/**
	 * Writes the task back under the same h.reportUrl key it was read from, replacing any earlier
	 * entry.
	 */
	static void storeTask(DownloadTask paramDLTask) {
		TaskRegistry.getTasks().put(h.reportUrl, paramDLTask);
	}

	/**
	 * callback must be set first, because the handler calls it without a null check.
	 */
	public final void startDownload() {
		if (juadContext == null) {
			return;
		}
		// The stop receiver is registered before the thread starts, so a stop tap during the
		// download is always caught.
		juadContext.registerReceiver(stopReceiver, stopFilter);
		// The install listener is registered later, once the download succeeds.
		hasAppListener = false;
		cancelled = false;
		notificationManager.notify(18, notification);
		Toast.makeText(context, "start download app!", Toast.LENGTH_SHORT).show();
		String downloadUrl = this.downloadUrl;
        DownloadThread thread = new DownloadThread(this, downloadUrl);
        thread.start();
	}
	
	public final void setCallback(final DownloadCallback paramDwnListener) {
		callback = paramDwnListener;
	}
	
	public final void release() {
		unregisterDownloadReceiver();
	}
	
	IntentFilter installFilter;
    /**
     * Static, so a new manager replaces the receiver of an earlier one and the unregister step
     * affects whichever is current.
     */
    public static AppInstallReceiver appReceiver; 
    public static boolean hasAppListener = false; 
	
	/**
	 * Always clears the flag and the static receiver afterwards, even when nothing was registered
	 * or unregistering throws.
	 */
	public final void unregisterAppReceiver() {
		DebugLog.log("DownloadManager", "unregisterAppReceiver, hasAppListener = " + hasAppListener + ", juadContext = " + juadContext + ", appListenerBroadcast = " + appReceiver);
		if (hasAppListener && juadContext != null && appReceiver != null) {
			try {
				juadContext.unregisterReceiver(appReceiver);
				DebugLog.log("DownloadManager", "unregisterAppReceiver success!!!");
			} catch (Exception e) {
				hasAppListener = false;
				DebugLog.log("DownloadManager", "unregisterAppReceiver " + e.toString());
			}
		}
		hasAppListener = false;
		appReceiver = null;
	}
	
	/**
	 * Nulling the receiver after a successful unregister makes repeated calls from the handler,
	 * StopReceiver and release do nothing.
	 */
	final void unregisterDownloadReceiver() {
		try {
			if (juadContext != null && stopReceiver != null) {
				juadContext.unregisterReceiver(stopReceiver);
				stopReceiver = null;
				DebugLog.log("DownloadManager", "unregisterDownReceiver success");
			}
		} catch (Exception e) {
			DebugLog.log("DownloadManager", "unregisterDownReceiver " + e.toString());
		}
	}
}
