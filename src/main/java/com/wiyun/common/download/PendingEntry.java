/*
 * Ties a package name to the intent to launch for it, with a timestamp.
 */
package com.wiyun.common.download;

import android.content.Intent;

final class PendingEntry {
	String packageName;
	Intent intent;
	long timestamp;
}
