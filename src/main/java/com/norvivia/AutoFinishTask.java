package com.norvivia;

import android.os.Looper;

/**
 * Closes the fullscreen ad when its display time is over, on the activity's thread.
 */
final class AutoFinishTask implements Runnable {

	private final FullScreenAdActivity activity;

	AutoFinishTask(FullScreenAdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			activity.finish();
		} else {
			activity.handler.post(this);
		}
	}
}
