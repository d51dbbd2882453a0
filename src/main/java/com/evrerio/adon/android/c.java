package com.evrerio.adon.android;

/** Told whether the banner view got an ad. */
public interface c {
	/** No ad: the request failed. */
	void a();

	/** An ad was received and shown. */
	void b();
}
