package com.ralrorix.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.RalrorixSite;
import standin.Server;

@RunWith(RobolectricTestRunner.class)
public class RalrorixDownloadTest {
	private static final String FILE_URL = "http://downloads.example:7500/ralrorix/file?key=k2";

	@Before
	public void newManager() throws Exception {
		Field instance = DownloadManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		Server.start();
	}

	@Test
	public void restartFailsUnfinishedTasksAndResumeAppendsTheRest() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(context.getFilesDir(), "k2.apk");
		FileOutputStream tmp = new FileOutputStream(file.getPath() + ".tmp");
		tmp.write(bytes(0, 10240));
		tmp.close();
		DownloadDao dao = new DownloadDao(context);
		dao.insert(record(FILE_URL, file.getPath(), 2));
		dao.insert(record(FILE_URL + "&done", file.getPath(), 4));

		DownloadManager manager = DownloadManager.getOrCreate(context);
		assertEquals(1, manager.getTasks().size());
		final DownloadTask task = (DownloadTask) manager.getTasks().get(0);
		assertEquals(5, task.getState());

		task.resume();
		final DownloadDao saved = new DownloadDao(context);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((DownloadInfo) saved.loadAll().get(0)).state == 4;
			}
		});
		assertEquals(4, task.getState());
		assertArrayEquals(bytes(0, RalrorixSite.SIZE), Files.readAllBytes(file.toPath()));
		Server.Request request = null;
		for (Server.Request received : new ArrayList<Server.Request>(Server.start().received)) {
			if (received.path.equals("/ralrorix/file")) {
				request = received;
			}
		}
		assertEquals("10240", request.param("pointer"));
		assertEquals("k2.apk", request.param("filename"));
	}

	@Test
	public void failedAttemptsAreRetriedThreeTimesThenTheTaskFails() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DownloadManager.getOrCreate(context);
		// refused connections (status -3)
		ServerSocket closed = new ServerSocket(0, 50, InetAddress.getByName("downloads.example"));
		closed.close();
		waitForState(start(context, closed.getLocalPort(), "k3"), 5);

		// replies cut short in the body
		final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("downloads.example"));
		final AtomicInteger connections = new AtomicInteger();
		new Thread() {
			public void run() {
				try {
					while (true) {
						Socket client = socket.accept();
						connections.incrementAndGet();
						client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 9000\r\n\r\nabc".getBytes());
						client.close();
					}
				} catch (IOException e) {
					// closed
				}
			}
		}.start();
		waitForState(start(context, socket.getLocalPort(), "k4"), 5);
		socket.close();
		assertEquals(4, connections.get());
	}

	private static DownloadTask start(Context context, int port, String key) {
		DownloadTask task = new DownloadTask("http://downloads.example:" + port + "/f?key=" + key,
				new File(context.getFilesDir(), key + ".apk"), 0);
		task.start();
		return task;
	}

	private static void waitForState(final DownloadTask task, final int state) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return task.getState() == state;
			}
		});
	}

	private static DownloadInfo record(String url, String file, int state) {
		DownloadInfo info = new DownloadInfo();
		info.url = url;
		info.file = file;
		info.state = state;
		info.size = 10240;
		info.totalSize = RalrorixSite.SIZE;
		info.fileName = "k2.apk";
		info.downloadMode = 1;
		return info;
	}

	private static byte[] bytes(int from, int to) {
		byte[] bytes = new byte[to - from];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((from + i) % 251);
		}
		return bytes;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.call());
	}
}
