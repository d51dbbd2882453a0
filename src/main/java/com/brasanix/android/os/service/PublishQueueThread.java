package com.brasanix.android.os.service;

import android.os.Looper;

import com.brasanix.android.model.Post;

final class PublishQueueThread extends Thread {
	final MCLibUserPublishQueueService service;
	
	PublishQueueThread(MCLibUserPublishQueueService s) {
		service = s;
	}
	
	@Override
	public final void run() {
		Looper.prepare();
		
		Post item = service.nextPublishItem();
		// Drains the queue one item per second. publishItem always removes the item it handles, so
		// the loop comes to an end.
		while(item!=null){
			try {
				service.publishItem(item);
				item = service.nextPublishItem();
				sleep(1000l);
			} catch(InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Clearing the field allows a later onStart to create a new publisher thread. An item
		// queued after the queue was last found empty, whose onStart found this thread still set,
		// starts the next one here.
		service.publisherThread.interrupt();
		service.publisherThread = null;
		if (service.nextPublishItem() != null) {
			service.onStart(null, 0);
		}
	}
}
