/*
 * Takes the package name from the intent data, removes the first pending entry for that package
 * and launches its stored intent; other entries stay.
 */
package com.wiyun.common.download;

import android.content.Intent;

final class PackageRemovedThread extends Thread {

	private final Intent intent;

	PackageRemovedThread(Intent intent) {
		this.intent = intent;
	}

	@Override
	public final void run() {
		try {
			String packageName = intent.getData().getSchemeSpecificPart();

			int count = PackageTracker.pendingEntries.size();
			// Returning right after the removal keeps this index loop from reading past the
			// shortened list.
			for (int i = 0; i < count; i++) {
				PendingEntry entry = PackageTracker.pendingEntries.get(i);
				if (packageName.equals(entry.packageName)) {
					PackageTracker.pendingEntries.remove(i);
					PackageTracker.launch(packageName, entry.intent);

					return;
				}
			}

		} catch (Exception e) {
		}
	}
}
