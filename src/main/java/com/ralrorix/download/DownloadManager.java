/*
 * Process-wide singleton that owns the in-memory list of download tasks, stores them through
 * DownloadDao, and hands their connections to a TaskDispatcher. On creation it reloads saved
 * records. Records in state 4 are not restored, those in states 1 to 3 are set to 5, and all
 * others are kept as stored. update writes only tasks that are still in the list.
 */
package com.ralrorix.download;

import android.content.Context;

import com.ralrorix.http.TaskDispatcher;

import java.util.LinkedList;
import java.util.List;

/**
 * 管理下载任务，负责创建和删除任务
 */
public final class DownloadManager {

	private static DownloadManager instance;
	/**
	 * Read by DownloadTask.setState, which resets a task reaching 4 while paused, or 5 while
	 * running, to 0 and removes it.
	 */
	private boolean paused;
	
	private boolean running;
	Context context;
	private TaskDispatcher executor;
	private LinkedList tasks;
	private DownloadDao store;

	private DownloadManager(Context context) {
		// Assigned before tasks are restored, because DownloadTask and setState call getInstance
		// during this constructor.
		instance = this;
		this.context = context;
		executor = new TaskDispatcher();
		tasks = new LinkedList();
		store = new DownloadDao(context);

		List records = store.loadAll();

		for (DownloadInfo record : (List<DownloadInfo>) records) {
			DownloadTask task = new DownloadTask(record);

			switch (task.getState()) {
			case 4:
				break;
			case 1:
			case 2:
			case 3:
				// The task is not yet in tasks, so the update inside setState writes nothing, and
				// the stored row keeps its old state until a later update.
				task.setState(5);
				tasks.add(task);
				break;

			default:
				tasks.add(task);
				break;
			}
		}
		for (DownloadTask task : (LinkedList<DownloadTask>) tasks)
			task.toString();
	}

	/**
	 * Returns null until getOrCreate has run once.
	 */
	public static DownloadManager getInstance() {
		return instance;
	}

	public static DownloadManager getOrCreate(Context context) {
		if (instance == null)
			instance = new DownloadManager(context.getApplicationContext());
		return instance;
	}

	private static DownloadInfo toRecord(DownloadTask task) {
		DownloadInfo record = new DownloadInfo();
		record.url = task.getUrl();
		record.file = task.getFile().toString();
		record.state = task.getState();
		record.totalSize = task.getTotalSize();
		record.size = task.getDownloaded();
		record.fileName = task.getFileName();
		record.networkInfo = task.getNetworkInfo();
		record.downloadMode = task.getDownloadMode();
		return record;
	}

	public final boolean isTracked(DownloadTask dlTask) {
		// Uses DownloadTask.equals, so another object with the same url and file counts as
		// tracked.
		return tasks.contains(dlTask);
	}

	public final DownloadTask findTask(DownloadTask dlTask) {
		for (int i = 0; i < tasks.size(); i++) {
			DownloadTask dltask = (DownloadTask) tasks.get(i);
			if (dltask.equals(dlTask))
				return dltask;
		}
		return null;
	}

	public final boolean isPaused() {
		return paused;
	}

	final void enqueue(DownloadTask task) {
		tasks.add(task);
		// The task is listed and stored before dispatch, so the setState calls made by its
		// callback find it tracked and can update its row.
		store.insert(toRecord(task));
		executor.dispatch(task.getConnection());
	}

	public final boolean isRunning() {
		return running;
	}

	public final List getTasks() {
		return tasks;
	}

	public final void remove(DownloadTask task) {
		// Only a tracked task has its row deleted and its connection closed; removing an untracked
		// one does nothing.
		if (tasks.remove(task)) {
			store.delete(toRecord(task));
			task.getConnection().close();
		}
	}

	final void resume(DownloadTask task) {
		if (tasks.contains(task)) {
			task.getConnection().reset();
			executor.dispatch(task.getConnection());
		}
	}

	public final void update(DownloadTask task) {
		if (tasks.contains(task)) {
			DownloadInfo record = toRecord(task);
			store.update(record);
		}
	}
}
