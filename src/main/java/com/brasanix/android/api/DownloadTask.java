/*
 * Downloads one app package for a Topic in the background and keeps its progress in DownloadAppDb.
 * startDownload saves the topic and starts a thread whose run method builds the request URL, asks
 * for the bytes from the saved offset onward, and hands the connection to a FileDownloadThread.
 * Once a second, run copies that thread's progress into the Topic, saves it, and reads stored rows
 * back to decide whether to pause or cancel. The list methods only query DownloadAppDb by status.
 * startDownload needs the Topic-taking constructor, because the Context-only one leaves topic and
 * baseUrl null.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.util.Log;

import com.brasanix.android.api2.AppDownloadManager;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.cache.DownloadAppDb;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.model.Topic;
import com.brasanix.android.net.HttpUtil;
import com.brasanix.android.util.NetworkStateChecker;
import com.brasanix.android.util.PathUtil;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public final class DownloadTask implements AppDownloadManager, Runnable {

	private String baseUrl;

	private Context context;

	private Thread thread;

	private String filePath;

	private boolean cancelled = false;

	private File targetFile;

	private Topic topic;

	private int startOffset;

	private int totalLength;

	private boolean paused = false;

	private FileDownloadThread downloadThread;

	public DownloadTask(Context context) {
		this.context = context;
	}

	/**
	 * Resumes from topic.getReplyCount(), which run keeps updated with the total bytes written.
	 * The topic content is the base download URL and the title names the local file.
	 */
	public DownloadTask(Topic topic, Context context) {
		this.baseUrl = topic.getContent();
		this.context = context;
		this.topic = topic;
		startOffset = topic.getReplyCount();
		filePath = getDownloadPath(context, topic.getTitle());
	}

	private static String getDownloadDir(Context context) {
		String path1 = PathUtil.getRootPath(context);
		String path2 = APP_DIR_PATH;
		return path1 + path2;
	}

	/**
	 * Only the last name component of appName is kept and ".apk" is added, so "games/Foo" becomes
	 * "Foo.apk" and a null name becomes "null.apk". The file lies under the root path plus
	 * APP_DIR_PATH.
	 */
	public static String getDownloadPath(Context context, String appName) {
		String localPath = getDownloadDir(context);
		String fileName = new File(String.valueOf(appName)).getName() + ".apk";
		return localPath + PathUtil.separator + fileName;// return local path
	}

	/**
	 * Saves the topic with status 0 and category 2, and returns false instead of throwing when the
	 * save fails.
	 */
	private boolean finishDownload() {
		DownloadAppDb downloadAppDb = DownloadAppDb.getInstance(context);
		topic.setStatus(0);
		topic.setCategoryId(2);
		boolean flag;
		try {
			downloadAppDb.saveDownloadApp(topic, true);
			flag = true;
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * Sets paused so the run loop exits on its next pass. When a transfer thread exists, it also
	 * stops that thread and saves the topic with category 0 and status 1. It returns true without
	 * saving when nothing is running.
	 */
	private boolean pauseDownload() {
		paused = true;
		if (thread != null && downloadThread != null) {
			downloadThread.stopDownload();
			DownloadAppDb downloadAppDb = DownloadAppDb.getInstance(context);
			topic.setCategoryId(0);
			topic.setStatus(1);
			boolean flag;
			try {
				downloadAppDb.saveDownloadApp(topic, true);
				flag = true;
			} catch (Exception e) {
				flag = false;
			}
			return flag;
		} else {
			return true;
		}
	}

	/**
	 * The three status lists differ only in the value passed to listAppsByStatus: 1 for running, 0
	 * for waiting and 2 for finished.
	 */
	@Override
	public final List getRunningTasks() {
		return DownloadAppDb.getInstance(context).listAppsByStatus(1);
	}

	@Override
	public final List getWaitingTasks() {
		return DownloadAppDb.getInstance(context).listAppsByStatus(0);
	}

	@Override
	public final List getFinishedTasks() {
		return DownloadAppDb.getInstance(context).listAppsByStatus(2);
	}

	@Override
	public final List getAllTasks() {
		return DownloadAppDb.getInstance(context).listUnfinishedApps();
	}

	@Override
	public final void startDownload() {
		// Saves the topic with status 0 and category 1 before the thread starts, ignoring a failed
		// save. Each call then runs this object on a new thread.
		DownloadAppDb downloadAppDb = DownloadAppDb.getInstance(context);
		topic.setStatus(0);
		topic.setCategoryId(1);
		try {
			downloadAppDb.saveDownloadApp(topic, true);
		} catch (Exception exception) {
		}
		thread = new Thread(this);
		thread.start();
	}

	@Override
	public final void run() {
		try {
			int currentTime;
			boolean flag;
			// currentTime keeps the offset this run began from, while startOffset is later
			// overwritten with the byte count of this run alone.
			currentTime = startOffset;
			flag = false;
			topic.getTypeCode();
			topic.getTopicId();
			String downloadDir = getDownloadDir(context);
			File localDir = new File(downloadDir);
			if (!localDir.exists()) {
				localDir.mkdirs();// create Dir if not exists
			}
			ConfigStore userServiceImpl = new UserServiceImpl(context);
			// Parameters are appended with "&", so baseUrl must already carry a query string.
			URL url = new URL(baseUrl
					+ "&userId="
					+ userServiceImpl.getUserId()
					+ "&targetId="
					+ topic.getTopicId()
					+ "&platType=1"
					+ "&random="
					+ ActivityRegistry.random
					+ "&packageName="
					+ context.getPackageName()
					+ "&appKey="
					+ MagicActionStore.getInstance(context).getBpAppKey()
					+ "&gzip=" + false);
			URLConnection connection = null;
			// When Wi-Fi or mobile data is connected, the request goes through an HTTP proxy at
			// HttpUtil.PROXY_HOST on port 80. Otherwise a direct connection is opened.
			if (NetworkStateChecker.isWifiConnected(context)
					|| NetworkStateChecker.isMobileConnected(context)) {
				connection = (HttpURLConnection) url
						.openConnection(new Proxy(Proxy.Type.HTTP,
								new InetSocketAddress(HttpUtil.PROXY_HOST, 80)));
			} else {
				connection = (HttpURLConnection) url.openConnection();
			}
			connection.setAllowUserInteraction(true);
			// The Range header asks only for the bytes from startOffset onward, so the content
			// length read next is the remaining length, not the whole file.
			connection.setRequestProperty("Range", (new StringBuilder())
					.append("bytes=").append(startOffset).append("-")
					.toString());
			totalLength = connection.getContentLength();
			// Both viewCount and y come from the remaining length: resuming at 1000 with 4000
			// bytes left gives viewCount 5000 and last byte index y 4999.
			topic.setViewCount(totalLength + currentTime);
			targetFile = new File(filePath);
			int y = (totalLength + startOffset) - 1;
			// An "rs" header that differs from ActivityRegistry.defaultRs, which is also the
			// fallback when the header is absent, only saves the topic with status 1, and no bytes
			// are read.
			int rs = connection.getHeaderFieldInt("rs",
					ActivityRegistry.defaultRs);
			if (rs != ActivityRegistry.defaultRs) {
				DownloadAppDb downloadAppDb = DownloadAppDb
						.getInstance(context);
				topic.setStatus(1);
				downloadAppDb.saveDownloadApp(topic, true);
			} else {

				downloadThread = new FileDownloadThread(targetFile,
						startOffset, y, connection);
				String threadName = "Thread-" + filePath;
				downloadThread.setName(threadName);
				downloadThread.start();
				// Polls once a second until the transfer finishes, a pause or cancel is seen, or
				// the transfer thread dies without finishing.
				while (!flag) {
					if (paused || cancelled)
						break;
					// replyCount is the overall total: a run that started at 1000 and has written
					// 500 new bytes stores 1500, while priority gets 500.
					startOffset = downloadThread.getDownloadedBytes();
					flag = downloadThread.isFinished();
					int replyCount = currentTime + startOffset;
					topic.setReplyCount(replyCount);
					topic.setPriority(downloadThread.getDownloadedBytes());
					// The first row listed with status 1 is read back. If its status is 1,
					// pauseDownload runs, which sets paused and ends the loop on the next pass.
					List<Topic> undergoingModels = DownloadAppDb.getInstance(
							context).listAppsByStatus(1);
					boolean pause = false;
					if (!undergoingModels.isEmpty()) {
						Log.i("undergoing models", "" + undergoingModels.size());
						pause = undergoingModels.get(0).getStatus() == 1;
					}
					if (pause) {
						Log.i("Pause", "paused");
						pauseDownload();
					} else {
						int topicId = topic.getTopicId();
						DownloadAppDb downloadAppDb2 = DownloadAppDb
								.getInstance(context);
						// A stored row with category 3 counts as a cancel request: the transfer
						// thread is told to cancel, which deletes the partial file, and the loop
						// ends on its next pass. Otherwise the progress is saved with category 1.
						Topic model = downloadAppDb2.getDownloadApp(topicId);
						boolean cancel = model != null
								&& model.getCategoryId() == 3;
						if (!cancel) {
							Log.i("update", "update");
							DownloadAppDb downloadAppDb3 = DownloadAppDb
									.getInstance(context);
							topic.setCategoryId(1);
							downloadAppDb3.saveDownloadApp(topic, true);
						} else {
							cancelled = true;
							downloadThread.cancelDownload();
						}
					}
					// Ends the loop when the transfer thread stopped early, such as after an I/O
					// or write error, and leaves the last saved replyCount as the resume point.
					if (!downloadThread.isAlive() && !downloadThread.isFinished())
						break;
					Thread.sleep(1000L);
				}
				// Only a transfer that reached its range end or end of stream marks the topic
				// finished. Pause and cancel leave it as last saved.
				if (flag) {
					Log.i("dofinish", "finish download");
					finishDownload();
				}
			}

		} catch (Exception e) {
			// Any failure, such as a malformed URL or a failed connection, is only logged, so the
			// caller learns of it only through the stored state.
			String logMessage = "Exception, Download file in download task manager";
			Log.i("Download", logMessage);
		}
	}
}
