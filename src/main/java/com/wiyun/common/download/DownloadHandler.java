/*
 * On the given looper, runs PackageTracker.download for messages whose what is 111 and whose obj
 * is an AppInfo; other codes and failures are ignored.
 */
package com.wiyun.common.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DownloadHandler extends Handler {

	DownloadHandler(Looper looper) {
		super(looper);
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		case 111:
			try {
				PackageTracker.download((AppInfo) msg.obj);
			} catch (Exception e) {
			}
			break;
		}
	}

}
