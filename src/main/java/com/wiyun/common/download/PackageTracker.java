package com.wiyun.common.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.wiyun.common.Analytics;
import com.wiyun.common.ResourceHelper;
import com.wiyun.common.label.LabelProvider;
import com.wiyun.common.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads the apps that ads offer, launches them once installed, and posts these events to the
 * event URL of the SDK's configuration.
 */
public final class PackageTracker {

	static String eventUrl;
	/** Downloaded packages waiting for their install, to be launched then. */
	static final List<PendingEntry> pendingEntries = Collections.synchronizedList(new ArrayList<PendingEntry>());
	private static DownloadHandler handler;

	/** On each update: forgets stale pending launches in the background. */
	public static void refresh() {
		new BackgroundTaskThread().start();
	}

	/** Drops the pending launches of packages not installed within a day. */
	static void scan() {
		long now = System.currentTimeMillis();
		synchronized (pendingEntries) {
			for (Iterator<PendingEntry> it = pendingEntries.iterator(); it.hasNext();) {
				if (now - it.next().timestamp > 86400000L)
					it.remove();
			}
		}
	}

	public static void onPackageAdded(Intent intent) {
		new PackageRemovedThread(intent).start();
	}

	/**
	 * Queues the download that an ad's download intent names: its data is the APK's URL, its
	 * extras the package name and title.
	 */
	public static void startDownload(Intent intent) {
		AppInfo info = new AppInfo();
		info.url = intent.getDataString();
		info.packageName = intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME);
		info.title = intent.getStringExtra(Intent.EXTRA_TITLE);
		synchronized (PackageTracker.class) {
			if (handler == null) {
				HandlerThread thread = new HandlerThread("wy_download");
				thread.start();
				handler = new DownloadHandler(thread.getLooper());
			}
		}
		handler.obtainMessage(111, info).sendToTarget();
	}

	/**
	 * Downloads the APK under a progress notification, then offers its install and waits for the
	 * package to launch it.
	 */
	static void download(AppInfo info) throws IOException {
		Context context = Analytics.getContext();
		NotificationManager nm = (NotificationManager) context.getSystemService("notification");
		int id = info.url.hashCode();
		RemoteViews views = new RemoteViews(context.getPackageName(), ResourceHelper.getLayoutId("wy_ad_notification"));
		views.setTextViewText(ResourceHelper.getId("wy_title"), info.title);
		views.setTextViewText(ResourceHelper.getId("wy_text"), LabelProvider.getLabel(2));
		views.setProgressBar(ResourceHelper.getId("wy_progress"), 0, 0, true);
		nm.notify(id, notification(info.title, views, null));
		post("download", info.packageName);

		File file = new File(Environment.getExternalStorageDirectory(), info.packageName + ".apk");
		DefaultHttpClient client = CommonUtil.createClient();
		try {
			HttpResponse response = client.execute(new HttpGet(info.url));
			if (response.getStatusLine().getStatusCode() >= 300)
				throw new IOException(response.getStatusLine().toString());
			FileOutputStream out = new FileOutputStream(file);
			response.getEntity().writeTo(out);
			out.close();
		} catch (IOException e) {
			nm.cancel(id);
			post("download_failed", info.packageName);
			throw e;
		} finally {
			client.getConnectionManager().shutdown();
		}

		PendingEntry entry = new PendingEntry();
		entry.packageName = info.packageName;
		entry.timestamp = System.currentTimeMillis();
		pendingEntries.add(entry);
		post("downloaded", info.packageName);

		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		views = new RemoteViews(context.getPackageName(), ResourceHelper.getLayoutId("wy_universal_notification"));
		views.setTextViewText(ResourceHelper.getId("wy_title"), info.title);
		nm.notify(id, notification(info.title, views, PendingIntent.getActivity(context, id, install, PendingIntent.FLAG_IMMUTABLE)));
		context.startActivity(install);
	}

	@SuppressWarnings("deprecation")
	private static Notification notification(String title, RemoteViews views, PendingIntent intent) {
		Notification notification = new Notification(android.R.drawable.stat_sys_download, title, System.currentTimeMillis());
		notification.contentView = views;
		notification.contentIntent = intent;
		return notification;
	}

	/**
	 * A DAP, DOF or FIT broadcast of another app: launches the intent it carries unless that opens
	 * a screen of this app, or else the package it names.
	 */
	public static void launch(Intent intent) {
		Intent target = (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
		Context context = Analytics.getContext();
		ComponentName component = target == null ? null : target.resolveActivity(context.getPackageManager());
		if (component != null && context.getPackageName().equals(component.getPackageName()))
			target = null;
		launch(intent.getStringExtra(Intent.EXTRA_PACKAGE_NAME), target);
	}

	static void launch(String packageName, Intent intent) {
		Context context = Analytics.getContext();
		if (intent == null && packageName != null)
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null)
			return;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
		post("launch", packageName != null ? packageName : intent.getPackage());
	}

	private static void post(String event, String id) {
		if (!TextUtils.isEmpty(Analytics.eventUrl)) {
			eventUrl = "http://" + Analytics.eventUrl;
			new EventPostThread(event, id).start();
		}
	}
}
