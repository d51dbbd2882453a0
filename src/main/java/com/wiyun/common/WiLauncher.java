/*
 * A broadcast receiver that initializes Analytics for boot, Wi-Fi state and package-added
 * broadcasts, then forwards the intent to onNetworkChanged or PackageTracker as fits. For the
 * three custom actions, it acts only when the wce_pkg extra names this app, and then runs
 * IntentLaunchThread as a daemon thread.
 */
package com.wiyun.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wiyun.common.download.PackageTracker;

public class WiLauncher extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("android.intent.action.BOOT_COMPLETED".equals(action))
			Analytics.init(context);
		else if ("android.net.wifi.STATE_CHANGE".equals(action)) {
			Analytics.init(context);
			Analytics.onNetworkChanged(intent);
		} else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
			Analytics.init(context);
			PackageTracker.onPackageAdded(intent);
		} else if (("com.wiyun.common.DAP".equals(action))
				|| ("com.wiyun.common.DOF".equals(action))
				|| ("com.wiyun.common.FIT".equals(action))) {
			String ourPkg = context.getPackageName();
			String wcePkg = intent.getStringExtra("wce_pkg");
			if ((!TextUtils.isEmpty(wcePkg)) && (wcePkg.equals(ourPkg))) {
				Analytics.init(context);
				Thread thread = new IntentLaunchThread(this, intent);
				thread.setDaemon(true);
				thread.start();
			}
		}
	}
}
