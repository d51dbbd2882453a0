/*
 * Loads icons through a file cache under the app's storage directory, calling ImageLoaderImpl only
 * on a miss and saving the result to the cache.
 */
package com.brasanix.share.android.activity.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brasanix.android.api.ImageLoaderImpl;
import com.brasanix.android.util.StorageUtil;

import java.io.File;

public final class BitmapCache {
	private static BitmapCache instance;
	private Context context;
	public static final String SHARE_DIR = File.separator + "brasanix" + File.separator + "share" + File.separator;
	
	private BitmapCache(Context context) {
		this.context = context;
	}
	
	/**
	 * The first caller's context is kept; contexts passed in later calls are ignored.
	 */
	public static BitmapCache getInstance(Context context) {
		if (instance == null)
			instance = new BitmapCache(context);
		return instance;
	}
	
	public final Bitmap loadBitmap(String url, String sizeTag) {
		if (url == null || sizeTag == null || url.equals("")) return null;
		
		// "xgsize" in the URL is swapped for the size tag, so .../xgsize/a.png with "320x480"
		// becomes .../320x480/a.png.
		if (url.indexOf("xgsize") >= 0) url = url.replace("xgsize", sizeTag);
		
		String cachePath = StorageUtil.getStorageDir(context);
		String filePath = cachePath + SHARE_DIR;
		// When the directory neither exists nor is writable, the image is fetched with no caching.
		if(!StorageUtil.dirExists(filePath) && !StorageUtil.dirWritable(filePath)){
			return new ImageLoaderImpl(context).loadBitmap(url);
		} 
		// The cache file is named by the text after the last slash.
		String filename = url.substring(url.lastIndexOf("/") + 1);
		
		if (StorageUtil.fileExists(filePath + filename))
			return BitmapFactory.decodeFile(filePath + filename);
		
		Bitmap bm = new ImageLoaderImpl(context).loadBitmap(url);
		if (bm == null) return null;
		// jpg gives JPEG; png, any other extension and a name without a dot all give PNG.
		String extendName = filename.substring(filename.lastIndexOf(".") + 1);
		Bitmap.CompressFormat format;
		if (!extendName.equalsIgnoreCase("png")) {
			if (extendName.equalsIgnoreCase("jpg")) 
				format = Bitmap.CompressFormat.JPEG;
			else 
				format = Bitmap.CompressFormat.PNG;
		} else
			format = Bitmap.CompressFormat.PNG;
		StorageUtil.saveBitmap(bm, format, SHARE_DIR + filename, cachePath);

		return bm;
	}
}
