/*
 * Polls the download service about once a second until the service reports it is stopped.
 */
package com.brasanix.android.os.service;

import android.os.Looper;

final class DownloadMonitorThread extends Thread {
	final MCLibDownloadMonitorService service;
	
	DownloadMonitorThread(MCLibDownloadMonitorService s) {
		service = s;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		while(service.isStopped()==false) {
			try{
				service.pollDownloads();		
				// An interrupt during the sleep is swallowed, and the loop then rechecks
				// isStopped.
				sleep(1000l);
			}catch(InterruptedException e) {
				
			}
		}
	}
}
