/*
 * Loads images from the app's assets and caches each decoded Bitmap by file name in a static map
 * for the life of the process. It also wraps bitmaps in Drawables whose target density is scaled
 * from the screen density, which is read once from the first context passed in.
 */
package com.ralrorix.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class BitmapLoader {
	/**
	 * Entries are never evicted; the keys are the asset paths exactly as passed.
	 */
	private static Map bitmapCache = new HashMap();
	private static int density;

	/**
	 * 从安装包的assets目录中加载位图
	 * 
	 * @param ctx
	 *            运行上下文环境
	 * @param imageFile
	 *            图象文件名
	 * @return 位图对象
	 */
	public static Bitmap loadAssetBitmap(Context ctx, String imageFile) {
		// load out of cache
		if (bitmapCache.containsKey(imageFile))
			return (Bitmap) bitmapCache.get(imageFile);

		// If opening fails, a 50×50 RGB_565 bitmap is returned but not cached, so a later call
		// tries the asset again. A stream that decodes to null is cached as null.
		Bitmap icon;
		try {
			// read from assets directory
			AssetManager manager = ctx.getAssets();
			InputStream in = manager.open(imageFile);

			// decode image as bitmap object
			icon = BitmapFactory.decodeStream(in);
			bitmapCache.put(imageFile, icon); // put to cache
		} catch (IOException e) {
			// fall back to a blank bitmap
			icon = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
		}
		return icon;
	}

	public static Drawable toDrawable(Context ctx, Bitmap icon) {
		/* get drawable from bitmap */
		if (density == 0) {
			// display metrics
			DisplayMetrics metrics = new DisplayMetrics();
			WindowManager manager = (WindowManager) ctx
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = manager.getDefaultDisplay();
			display.getMetrics(metrics);

			// Density is read only on the first call; later calls reuse it whatever context they
			// pass.
			density = metrics.densityDpi;
		}

		BitmapDrawable drawable = new BitmapDrawable(icon);

		// The target density is density squared over 240: 240 stays 240, 320 gives 426 and 160
		// gives 106, after truncation to int.
		float fvalue = 1.0f * density / 240.0f;
		int scaledDensity = (int) (density * fvalue);
		drawable.setTargetDensity(scaledDensity);

		return drawable;
	}

	/**
	 * 从安装包的assets目录中加载位图并转换为Drawable
	 * 
	 * @param ctx
	 *            运行上下文环境
	 * @param imageFile
	 *            图象文件名
	 * @return Drawable对象
	 */
	public static Drawable loadAssetDrawable(Context ctx, String imageFile) {
		// Shares the bitmap cache, so each call makes a new Drawable around the same cached
		// Bitmap.
		Bitmap icon = loadAssetBitmap(ctx, imageFile);
		return toDrawable(ctx, icon);
	}
}
