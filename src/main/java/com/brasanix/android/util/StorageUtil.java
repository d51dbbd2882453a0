package com.brasanix.android.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The storage helpers under the names the share cache uses; the work is PathUtil's.
 */
public final class StorageUtil {

	public static final String SEPARATOR = PathUtil.SEPARATOR;

	public static String getRootPath(Context context) {
		return PathUtil.getRootPath(context);
	}

	public static String getStorageDir(Context context) {
		return PathUtil.getStoragePath(context);
	}

	public static boolean dirExists(String path) {
		return PathUtil.exists(path);
	}

	/** True when the directory could be made or is there (made meanwhile by another thread too). */
	public static boolean dirWritable(String path) {
		return new java.io.File(path).mkdirs() || PathUtil.isDirectory(path);
	}

	public static boolean fileExists(String path) {
		return PathUtil.fileExists(path);
	}

	public static boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String name, String root) {
		return PathUtil.saveBitmap(bitmap, format, name, root);
	}
}
