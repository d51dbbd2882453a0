package com.brasanix.android.os.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.brasanix.android.MCLib;
import com.brasanix.android.api.AppDetailApiImpl;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.api.DownloadTask;
import com.brasanix.android.api.MagicTypeManager;
import com.brasanix.android.cache.HallBoardDb;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.model.AppDetail;
import com.brasanix.android.model.Topic;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import standin.MCLibSite;

@RunWith(RobolectricTestRunner.class)
public class MCLibProductAndDownloadServicesTest {

	@Test
	public void productUpdateFetchesBoardsAndMagicTypes() throws Exception {
		Application app = MCLib.reset();
		int uid = MCLib.register(app).getUserId();
		Robolectric.buildService(MCLibCheckProductUpdateService.class).create();
		MagicTypeManager magic = new MagicTypeManager(app);
		for (int i = 0; i < 100 && magic.getMagicTypes(app, 0).size() < 2; i++) {
			Thread.sleep(50);
		}
		assertEquals(2, HallBoardDb.getInstance(app).getBoards().size());
		assertEquals(2, magic.getMagicTypes(app, 0).size());
		assertTrue(magic.isCached());
		assertEquals("hug", magic.getMagicType(app, 1).getName());
		assertNull(magic.getMagicType(app, 9));
		String version = MagicActionStore.getInstance(app).getLastUpdateTime();
		assertEquals(MCLibSite.MAGIC_VERSION, version);
		assertTrue(magic.loadMagicTypes(uid, version).isEmpty());
	}

	@Test
	public void appDetailDownloadRecordAndMonitor() throws Exception {
		Application app = MCLib.reset();
		int uid = MCLib.register(app).getUserId();
		assertNull(new AppDetailApiImpl(app).getAppDetail(uid, 999));
		AppDetail info = new AppDetailApiImpl(app).getAppDetail(uid, 101);
		assertEquals("Weather", info.getSender());
		assertEquals("1.2", info.getCreateTime());

		Topic topic = new Topic();
		topic.setTopicId(info.getCode());
		topic.setTitle(info.getSender());
		topic.setContent(info.getImageUrl());
		new AppDownloadDaoImpl(app).saveAppDownload(topic, false);
		DownloadTask tasks = new DownloadTask(topic, app);
		assertEquals(1, tasks.getWaitingTasks().size());

		ServiceController<MCLibDownloadMonitorService> service = Robolectric
				.buildService(MCLibDownloadMonitorService.class).create().startCommand(0, 1);
		for (int i = 0; i < 300 && tasks.getFinishedTasks().isEmpty(); i++) {
			Thread.sleep(50);
		}
		service.destroy();
		MCLib.idle();
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		assertEquals("com.brasanix.service.download.msg", sent.get(0).getAction());

		Topic done = new AppDownloadDaoImpl(app).getAppDownload(101);
		assertEquals(2, done.getCategoryId());
		assertEquals(30000, done.getViewCount());
		byte[] apk = Files.readAllBytes(new File(DownloadTask.getDownloadPath(app, "Weather")).toPath());
		assertEquals(30000, apk.length);
		assertEquals((byte) ((101 + 29999) % 251), apk[29999]);
	}
}
