package com.norvivia;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

/**
 * Screen figures, the ad cache folder, files and assets of the SDK.
 */
final class ResourceHelper {

	private static ResourceHelper instance;
	static LocationHelper target;

	static synchronized ResourceHelper getInstance() {
		if (instance == null) {
			instance = new ResourceHelper();
		}
		return instance;
	}

	final int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	final int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 0 in portrait, 1 in landscape.
	 */
	final int getDisplayType(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
	}

	/**
	 * 0 for small and normal screens, 1 for large ones.
	 */
	final int getScreenSize(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
	}

	final boolean isExternalStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * The folder that holds cached ads and cfg.bin, on external storage when it is mounted.
	 */
	final String getCachePath(Context context) {
		File dir = isExternalStorage() ? context.getExternalFilesDir(null) : context.getFilesDir();
		return new File(dir, "norvivia").getPath();
	}

	final String getStoragePath(Context context) {
		return getCachePath(context);
	}

	final boolean writeInternalFile(Context context, String name, byte[] data) {
		try {
			return writeFile(context, getCachePath(context), name, data);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * A relative name is taken inside the cache folder; folders are deleted with their contents.
	 */
	final void deleteFile(Context context, String name) {
		File file = new File(name);
		if (!file.isAbsolute()) {
			file = new File(getCachePath(context), name);
		}
		delete(file);
	}

	final void deleteFolder(String path) {
		delete(new File(path));
	}

	final void clearFolder(String path) {
		File[] files = new File(path).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	/**
	 * Path, relative to path, of the first file named name in it or its folders; null if none.
	 */
	final String findFile(String path, String name) {
		File[] files = new File(path).listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i].isDirectory()) {
				String found = findFile(files[i].getPath(), name);
				if (found != null) {
					return files[i].getName() + "/" + found;
				}
			} else if (files[i].getName().equals(name)) {
				return name;
			}
		}
		return null;
	}

	final String getContentPath(String path, String name) {
		return findFile(path, name);
	}

	static boolean fileExists(String path, String name) {
		return new File(path, name).exists();
	}

	/**
	 * Null when the file cannot be read.
	 */
	static byte[] readFile(String path, String name) {
		try {
			return readBytes(new FileInputStream(new File(path, name)));
		} catch (IOException e) {
			return null;
		}
	}

	static boolean writeFile(Context context, String path, String name, byte[] data) throws IOException {
		File dir = new File(path);
		dir.mkdirs();
		FileOutputStream out = new FileOutputStream(new File(dir, name));
		try {
			out.write(data);
		} finally {
			out.close();
		}
		return true;
	}

	static InputStream openAsset(Context context, String name) throws IOException {
		return context.getAssets().open("norvivia/" + name);
	}

	static String readStream(InputStream in) throws IOException {
		return new String(readBytes(in), "UTF-8");
	}

	static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try {
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	/**
	 * Null when the asset is missing.
	 */
	static Drawable getDrawable(Context context, String name) {
		try {
			return new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(openAsset(context, name)));
		} catch (IOException e) {
			return null;
		}
	}

	static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (int i = 0; i < bytes.length; i++) {
			hex.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
		}
		return hex.toString();
	}

	/**
	 * Device figures sent with every ad and tracker request.
	 */
	static String getCommonParams() {
		try {
			return "os=android&osv=" + URLEncoder.encode(String.valueOf(Build.VERSION.RELEASE), "UTF-8")
					+ "&model=" + URLEncoder.encode(String.valueOf(Build.MODEL), "UTF-8");
		} catch (IOException e) {
			return "os=android";
		}
	}

	static String appendParams(String url, String params) {
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params;
	}
}
