package com.wiyun.ad;

/** The listener of the ad service's events: this program registers none. */
final class ServiceCallback {

	static Object getListener() {
		return null;
	}
}
