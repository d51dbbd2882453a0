/*
 * Launches a stored intent through PackageTracker off the calling thread and discards any
 * exception it throws.
 */
package com.wiyun.common;

import android.content.Intent;

import com.wiyun.common.download.PackageTracker;

final class IntentLaunchThread extends Thread {

	final WiLauncher launcher;
	
	private final Intent intent;
	
	IntentLaunchThread(WiLauncher launcher, Intent intent) {
		this.launcher = launcher;
		this.intent = intent;
	}
	
	@Override
	public final void run() {
		try {
			PackageTracker.launch(intent);
		} catch (Exception e) {}
	}
}
