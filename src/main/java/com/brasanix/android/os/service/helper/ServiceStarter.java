package com.brasanix.android.os.service.helper;

import android.app.Activity;
import android.content.Intent;

import com.brasanix.android.os.service.MCLibCheckProductUpdateService;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;

/**
 * Starts the library's background services once a user is registered or logged in.
 */
public final class ServiceStarter {

	public static void start(Activity activity) {
		activity.startService(new Intent(activity, MCLibHeartBeatOSService.class));
		activity.startService(new Intent(activity, MCLibUserPublishQueueService.class));
		activity.startService(new Intent(activity, MCLibCheckProductUpdateService.class));
	}
}
