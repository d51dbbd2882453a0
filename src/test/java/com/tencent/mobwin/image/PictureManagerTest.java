package com.tencent.mobwin.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobwin.utils.FileNames;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class PictureManagerTest {

	/** Records the messages the SDK posts, with a copy of their fields. */
	static final class Recorder extends Handler {
		final List<Message> messages = new ArrayList<Message>();

		Recorder() {
			super(Looper.getMainLooper());
		}

		public void handleMessage(Message msg) {
			messages.add(Message.obtain(msg));
		}

		List<Message> await(int count) throws InterruptedException {
			for (int i = 0; i < 200 && messages.size() < count; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(count, messages.size());
			return messages;
		}
	}

	@Test
	public void fetchesMissingPicturesStoresThemAndLoadsThemFromTheStore() throws Exception {
		Server.start();
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		Recorder handler = new Recorder();

		PictureManager.init(activity, handler);
		for (Message message : handler.await(19)) {
			assertEquals(17, message.what);
			assertEquals(0, message.arg1);
			assertTrue(message.obj instanceof Bitmap);
			String url = message.getData().getString("url");
			assertTrue(url.startsWith(ServerConfig.getEmbedBrowserResUrl()));
			String dir = FileStore.getBitmapDir(activity, "/Tencent/MobWIN/");
			assertTrue(url, new File(dir, FileNames.toLocalFileName(url)).length() > 0);
		}
		// stored now: read from the file store, no request
		assertNotNull(PictureManager.getInstance().getBitmap("back.png"));
		assertEquals(19, handler.messages.size());

		// a .gif comes as its bytes; a missing picture posts message 8 with the status
		assertEquals(null, PictureManager.getInstance().getBitmap("loading.gif"));
		Message gif = handler.await(20).get(19);
		assertEquals(17, gif.what);
		assertEquals(1, gif.arg1);
		assertTrue(((byte[]) gif.obj).length > 0);
		PictureManager.getInstance().getBitmap("missing.jpg");
		Message error = handler.await(21).get(20);
		assertEquals(8, error.what);
		assertEquals(404, error.arg1);
	}
}
