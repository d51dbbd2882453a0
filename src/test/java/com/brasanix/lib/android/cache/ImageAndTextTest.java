package com.brasanix.lib.android.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.UserServiceImpl;

import com.brasanix.lib.android.R;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class ImageAndTextTest {

	private static int fetches(String url) {
		int count = 0;
		for (Server.Request request : Server.start().received) {
			count += url.endsWith(request.path) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void imagesAreFetchedOnceThenReadFromTheCache() throws Exception {
		Application app = MCLib.reset();
		int uid = MCLib.register(app).getUserId();
		File png = new File(app.getCacheDir(), "avatar.png");
		FileOutputStream out = new FileOutputStream(png);
		Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		String url = new UserServiceImpl(app).uploadIcon(uid, png.getPath()).getMood();

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ImageCache.getCachePath("");
		assertEquals(6, ImageCache.getInstance(app).loadImage(url, "", false).getWidth());
		assertEquals(4, ImageCache.getInstance(app).loadImage(url, "", false).getHeight());
		assertEquals(1, fetches(url));
		assertNull(ImageCache.getInstance(app).loadImage(url + ".missing.png", "", false));

		Handler handler = new Handler(Looper.getMainLooper());
		View photo = new View(app), face = new View(app);
		ImageLoader.displayImage(photo, url, app, handler);
		ImageLoader.displayImage(face, "http://img.brasanix.com/sdk/mc_lib_face_f01.jpg", app, handler);
		for (int i = 0; i < 100 && photo.getBackground() == null; i++) {
			Thread.sleep(50);
			MCLib.idle();
		}
		assertEquals(6, ((BitmapDrawable) photo.getBackground()).getBitmap().getWidth());
		assertEquals(R.drawable.mc_lib_face_f01, shadowOf(face.getBackground()).getCreatedFromResId());
		assertEquals(1, fetches(url));
	}

	@Test
	public void relativeTimesAndSmileys() {
		Application app = MCLib.reset();
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Date now, earlier;
		String justNow, minutesAgo;
		do { // read again if the clock's minute turned meanwhile
			now = new Date();
			earlier = new Date(now.getTime() - 3 * 60000L);
			justNow = DateFormatter.formatRelative(format.format(now), app);
			minutesAgo = DateFormatter.formatRelative(format.format(earlier), app);
		} while (now.getTime() / 60000 != System.currentTimeMillis() / 60000);
		assertEquals("刚刚", justNow);
		assertEquals(earlier.getDate() != now.getDate() ? format.format(earlier)
				: earlier.getHours() == now.getHours() ? "3分钟前" : "1小时前", minutesAgo);
		String older = format.format(new Date(System.currentTimeMillis() - 3 * 86400000L));
		assertEquals(older, DateFormatter.formatRelative(older, app));
		assertEquals("yesterday", DateFormatter.formatRelative("yesterday", app));

		Spanned text = (Spanned) TextFormatter.applySmileys("hi *^^* and *^^*", app);
		assertEquals(2, text.getSpans(0, text.length(), ImageSpan.class).length);
		assertEquals("hi *^^* and *^^*", text.toString());
		text = (Spanned) TextFormatter.applySmileys("*^^**^^*", app); // side by side
		assertEquals(2, text.getSpans(0, text.length(), ImageSpan.class).length);
	}
}
