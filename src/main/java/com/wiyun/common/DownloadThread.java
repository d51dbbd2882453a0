/*
 * A background thread that lowers its own priority and, when the browser activity received a
 * download intent, passes that intent to PackageTracker.
 */
package com.wiyun.common;

import com.wiyun.common.download.PackageTracker;

final class DownloadThread extends Thread {
	final SimpleBrowserActivity activity;

	DownloadThread(SimpleBrowserActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		android.os.Process.setThreadPriority(19);
		if (this.activity.downloadIntent != null)
			PackageTracker.startDownload(this.activity.downloadIntent);
	}
}
