package com.norvivia;

import java.io.IOException;

/**
 * Calls one impression or click tracker URL; a failed call is dropped.
 */
final class AdLogTask implements Runnable {

	private final String url;

	AdLogTask(String url) {
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			AdFetcher.fetch(url, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
