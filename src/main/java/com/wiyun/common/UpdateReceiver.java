/*
 * Handles the "com.wiyun.common.update" broadcast by sending the analytics report and then
 * refreshing PackageTracker; any other action is ignored.
 */
package com.wiyun.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.wiyun.common.download.PackageTracker;

final class UpdateReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		if ("com.wiyun.common.update".equals(intent.getAction())) {
			Analytics.sendReport();
			PackageTracker.refresh();
		}
	}

}
