package com.brasanix.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

/**
 * Storage paths and small file helpers of the library: the external storage when it is mounted,
 * else the app's own files directory.
 */
public final class PathUtil {

	public static final String separator = File.separator;
	public static final String SEPARATOR = File.separator;
	public static final String fileSeparator = File.separator;
	public static final String pathSeparator = File.separator;
	public static final String IMAGE_DIR = File.separator;

	/** The external storage root, or null when none is mounted. */
	public static String getStoragePath() {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getStoragePath(Context context) {
		String path = getStoragePath();
		return path != null ? path : context.getFilesDir().getAbsolutePath();
	}

	public static String getRootPath(Context context) {
		return getStoragePath(context);
	}

	public static String getBaseDir(Context context) {
		return getStoragePath(context);
	}

	public static boolean exists(String path) {
		return new File(path).exists();
	}

	public static boolean isDirectory(String path) {
		return new File(path).isDirectory();
	}

	public static boolean fileExists(String path) {
		return new File(path).isFile();
	}

	/** Writes the bytes to root + name; false when there are none or the write fails. */
	public static boolean saveBytes(byte[] bytes, String name, String root) {
		if (bytes == null) {
			return false;
		}
		File file = new File(root + name);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			out.write(bytes);
			out.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, String name, String root) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		return bitmap != null && bitmap.compress(format, 100, out) && saveBytes(out.toByteArray(), name, root);
	}

	public static String readStream(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toString("UTF-8");
	}

	public static String readStream(HttpEntity entity) throws IOException {
		return entity == null ? null : readStream(entity.getContent());
	}
}
