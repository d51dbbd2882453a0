/*
 * Handles the notification's stop broadcast by flagging the download as cancelled, removing the
 * notification and saving the task as inactive. It then removes itself, so a later stop broadcast
 * does nothing.
 */
package com.huawei.juad.android.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class StopReceiver extends BroadcastReceiver {

	final DownloadManager manager;
	
	StopReceiver(final DownloadManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onReceive(final Context paramContext, final Intent paramIntent) {
		if(paramIntent.getAction().equals("android.intent.action.STOP_BROADCAST")) {
    		// The download thread sees this flag after its current read, stops copying and deletes
    		// the partial file.
    		manager.cancelled = true;
    		manager.notificationManager.cancel(18);
			manager.taskInfo.setActive(false);
			DownloadManager.storeTask(manager.taskInfo);
    		Toast.makeText(paramContext, "delete task success!", Toast.LENGTH_SHORT).show();
    		manager.unregisterDownloadReceiver();
    	}
	}
}
