package com.wiyun.common.util;

/**
 * Lets each package upload its report once a day: the update broadcast is shared by every app
 * that carries the SDK, so it comes more often than that.
 */
public final class UploadGate {

	private static final long INTERVAL = 86400000L;

	public static boolean canUpload(String packageName) {
		return System.currentTimeMillis() - new Preferences("wic_up_" + packageName).getLong() >= INTERVAL;
	}

	public static void markUploaded(String packageName) {
		new Preferences("wic_up_" + packageName).save(String.valueOf(System.currentTimeMillis()));
	}
}
