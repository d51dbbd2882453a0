package com.huawei.juad.android.download;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.juad.android.device.DebugLog;

import java.io.File;

/**
 * Runs download results on the looper that was passed in, which is the thread that built the
 * manager. What 0 means: the file is complete, and msg.obj holds the file. What 1 means: progress
 * is refreshed in the notification. What 2 means: the download failed. The worker thread only
 * sends these codes; all notification, callback and receiver changes happen here.
 */
final class DownloadHandler extends Handler {
	
	final DownloadManager manager;
	
	public DownloadHandler(final DownloadManager manager, final Looper paramLooper) {
        super(paramLooper);
        this.manager = manager;
    }
	
	public void handleMessage(Message currentMsg)
    {
        if (currentMsg != null)
        {
            switch (currentMsg.what)
            {
                case 0:
                	DebugLog.log("DownloadManager", "download success");
                    // The stop button receiver is no longer needed once the file is complete.
                    manager.unregisterDownloadReceiver();
                    manager.callback.onDownloadSuccess();
                    manager.taskInfo.setActive(false);
        			// The task is saved as inactive before the package name is known, then saved
        			// again below if the archive can be read.
        			DownloadManager.storeTask(manager.taskInfo);
        			manager.notification.contentView.setTextViewText(manager.progressTextId, "download success");
        			manager.progress = 0;
        			manager.notificationManager.cancel(18);
        			
        			// Reads the package name from the saved archive so the install receiver can
        			// match the PACKAGE_ADDED broadcast. If the archive cannot be parsed,
        			// appPackageName stays null and the receiver ignores every install.
        			PackageInfo pkgInfo = manager.juadContext.getPackageManager().getPackageArchiveInfo("sdcard/juadDownload/"
                            + manager.fileName, PackageManager.GET_ACTIVITIES);
        			if (pkgInfo!=null) {
                        manager.appPackageName = pkgInfo.applicationInfo.packageName;
                        manager.taskInfo.setPackageName(manager.appPackageName);
                        DownloadManager.storeTask(manager.taskInfo);
                    }
        			
        			// The install listener is registered before the installer screen opens, so the
        			// PACKAGE_ADDED broadcast is not missed; the flag lets unregisterAppReceiver
        			// know there is something to remove.
        			manager.juadContext.registerReceiver(DownloadManager.appReceiver, manager.installFilter);
        			DownloadManager.hasAppListener = true;
        			
                    // Opening the APK with ACTION_VIEW hands it to the system installer, and
                    // NEW_TASK is needed because juadContext may not be an Activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile((File) currentMsg.obj),
                            "application/vnd.android.package-archive");
                    manager.juadContext.startActivity(intent);
                    
                    break;
                    
                case 1:
                	// Reads the percentage from manager.progress rather than the message object;
                	// the thread updates that field before it sends.
                	manager.notification.contentView.setTextViewText(manager.progressTextId, new StringBuilder(String.valueOf(manager.progress)).append("%").toString());
                    manager.notification.contentView.setProgressBar(manager.progressBarId, 100, manager.progress, false);
                    manager.notificationManager.notify(18, manager.notification);
                    break;
                    
                case 2:
                    // On failure, the stop receiver is removed and the notification is dismissed
                    // before the callback is told.
                    manager.unregisterDownloadReceiver();
                    DebugLog.log("DownloadManager", "download failed");
                    manager.notificationManager.cancel(18);
                    manager.callback.onDownloadFailed();
                    break;
            }

        }

        super.handleMessage(currentMsg);
        return;
    }
}
