/*
 * Re-sends the heart-beat service's notify broadcast every notifyIntervalMs until the service
 * stops.
 */
package com.brasanix.android.os.service;

import android.os.Looper;

final class HeartBeatNotifyThread extends Thread {
	final MCLibHeartBeatOSService service;
	
	HeartBeatNotifyThread(MCLibHeartBeatOSService s) {
		service = s;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		while(service.isStopped()==false) {
			try{
				// Because the sleep comes first, the first broadcast arrives one interval after
				// start, 4000 ms unless that value is changed.
				sleep(MCLibHeartBeatOSService.notifyIntervalMs);
				service.sendNotifyBroadcast();
			}catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
