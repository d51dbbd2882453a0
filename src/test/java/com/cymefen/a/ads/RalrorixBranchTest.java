package com.cymefen.a.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.ralrorix.download.DownloadManager;
import com.ralrorix.download.DownloadTask;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.RalrorixSite;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class RalrorixBranchTest {

	@Test
	public void aRalrorixEntryDownloadsTheFileForItsKeyAndPromptsInstall() throws Exception {
		Field manager = DownloadManager.class.getDeclaredField("instance");
		manager.setAccessible(true);
		manager.set(null, null);
		Server.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AdNetworkDispatcher(new AdBannerManager(activity), "RALRORIX", 6,
				"RALRORIX:6:k1".split(":")).run();
		for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
		}
		Intent install = shadowOf(activity).getNextStartedActivity();
		File file = new File(Environment.getExternalStorageDirectory(), "ralrorix/k1.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(file.getPath(), install.getData().getPath());
		assertEquals(RalrorixSite.SIZE, file.length());
		DownloadTask task = (DownloadTask) DownloadManager.getInstance().getTasks().get(0);
		assertEquals(4, task.getState());
		assertEquals(RalrorixSite.SIZE, task.getTotalSize());
	}
}
