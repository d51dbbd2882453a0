/*
 * Drives a queue of app downloads kept in a local database. A worker thread calls pollDownloads
 * once a second. Each poll starts the first waiting app when nothing has status 1, and stops the
 * service when no app is left to start. Every poll ends by broadcasting the download message.
 */
package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brasanix.android.cache.DownloadAppDb;
import com.brasanix.android.model.Topic;
import com.brasanix.android.api.DownloadTask;

import java.util.List;

public class MCLibDownloadMonitorService extends Service {
	private Thread workerThread;
	private boolean stopped = false;
	
	@Override
	public IBinder onBind(Intent arg0) {return null;}
	
	private void sendDownloadBroadcast() {
		Intent notifyIntent = new Intent("com.brasanix.service.download.msg");
		sendBroadcast(notifyIntent);
	}
	
	public final boolean isStopped() { return stopped;}
	
	public final void pollDownloads() {
		DownloadAppDb downloadAppDb = DownloadAppDb.getInstance(this);
		List<Topic> downloadingApps = downloadAppDb.listAppsByStatus(1);
		List<Topic> waitingApps = downloadAppDb.listAppsByStatus(0);
		// While any app has status 1, this poll only broadcasts and starts nothing, so no second
		// download is started from here.
		if(downloadingApps==null || downloadingApps.isEmpty()) {
			Topic toDownload = null;
			if(waitingApps==null || waitingApps.isEmpty()) {
				sendDownloadBroadcast();
				Intent serviceIntent = new Intent(this, MCLibDownloadMonitorService.class);
				stopService(serviceIntent);
				return;
			} else {
				// Takes the first waiting app whose own status is not 1; if every one reports 1,
				// the service stops as if the queue were empty.
				for(int i=0;i<waitingApps.size();i++) {
					Topic app = waitingApps.get(i);
					if(app.getStatus()!=1) {
						toDownload = app;
						break;
					}
				}
				if(toDownload == null) {
					sendDownloadBroadcast();
					Intent serviceIntent = new Intent(this, MCLibDownloadMonitorService.class);
					stopService(serviceIntent);
					return;
				} else {
					// The chosen app is marked with category 1 and saved before its DownloadTask
					// starts, and the broadcast follows.
					toDownload.setCategoryId(1);
					downloadAppDb.saveDownloadApp(toDownload, true);
					DownloadTask dt = new DownloadTask(toDownload, this);
					dt.startDownload();
					MCLibDownloadMonitorService.this.sendDownloadBroadcast();
					return;
				}
			}
		} else {
			Topic downloadingApp = downloadingApps.get(0);
			sendDownloadBroadcast();
		}
	}
	
 	@Override
    public void onCreate() {
 		
 		
    }
 	
 	@Override
 	public void onDestroy() {
 		// Setting stopped before the interrupt lets the worker's loop exit at its next check
 		// instead of sleeping again.
 		stopped = true;
 		workerThread.interrupt();
 		super.onDestroy();
 	}
 	
 	@Override
	public void onStart(Intent intent, int startId) {
 		// onStart can run for every start request; the null check keeps a single worker thread for
 		// the service's lifetime.
 		if(workerThread==null) {
 			workerThread = new DownloadMonitorThread(this);
 			workerThread.start();
 		}
	}
}
