package com.brasanix.android.os.service.helper;

import android.app.Activity;
import android.content.Intent;

import com.brasanix.android.os.service.MCLibCheckProductUpdateService;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;

/**
 * Stops the services that ServiceStarter starts.
 */
public final class ServiceHelper {

	public static void stopService(Activity activity) {
		activity.stopService(new Intent(activity, MCLibHeartBeatOSService.class));
		activity.stopService(new Intent(activity, MCLibUserPublishQueueService.class));
		activity.stopService(new Intent(activity, MCLibCheckProductUpdateService.class));
	}
}
