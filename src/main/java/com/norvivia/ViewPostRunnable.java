package com.norvivia;

/**
 * Runs on the helper's handler and hands its location to the callback.
 */
final class ViewPostRunnable implements Runnable {

	private final DispatchRunnable dispatch;
	private final AdCallback callback;

	ViewPostRunnable(DispatchRunnable dispatch, AdCallback callback) {
		this.dispatch = dispatch;
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.onLocation(dispatch.host.location);
	}
}
