/*
 * Runs PackageTracker.scan at the lowest thread priority.
 */
package com.wiyun.common.download;

final class BackgroundTaskThread extends Thread {

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
		PackageTracker.scan();
	}
}
