/*
 * Service whose creation starts one background update pass; that thread fills productId and stops
 * the service when done.
 */
package com.brasanix.android.os.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MCLibCheckProductUpdateService extends Service {
	int productId;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
    public void onCreate() {
		new CheckUpdateThread(this).start();
    }
}
