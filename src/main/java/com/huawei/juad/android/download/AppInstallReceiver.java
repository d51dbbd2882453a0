/*
 * Watches for package installs after a download finishes and checks whether the installed package
 * is the downloaded app. On a match it reports the install, marks the task installed and saves it.
 * It then stops listening and starts a repeating scan that checks whether the new app is running.
 */
package com.huawei.juad.android.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.huawei.juad.android.device.DebugLog;

public final class AppInstallReceiver extends BroadcastReceiver {
	
	final DownloadManager manager;
	
	AppInstallReceiver(final DownloadManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
			// Data string has the form package:name, so dropping the scheme prefix leaves the bare
			// package name.
			String packageName = intent.getDataString().substring("package:".length());
			DebugLog.log("DownloadManager", "install success packageName = " + packageName + "; appPackageName = " + manager.appPackageName);
			// Only the package read from the downloaded archive counts; other installs are
			// ignored.
			if (manager.appPackageName != null && manager.appPackageName.equals(packageName)) {
				manager.callback.onInstalled();
				manager.taskInfo.markInstalled();
				DownloadManager.storeTask(manager.taskInfo);
				if (manager.checkRunnable == null)
					manager.checkRunnable = new AppScanThread(manager, manager.appPackageName);
				if (manager.checkHandler == null)
					manager.checkHandler = new Handler();
				
				// The receiver unregisters itself, the counter resets and any pending scan is
				// removed before the first scan is posted one second later, so only one scan chain
				// is queued.
				manager.unregisterAppReceiver();
				manager.checkCount = 0;
				manager.checkHandler.removeCallbacks(manager.checkRunnable);
				manager.checkHandler.postDelayed(manager.checkRunnable, 1000);
			}
		}
	}
}
