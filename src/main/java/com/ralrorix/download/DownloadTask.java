/*
 * Downloads one URL into a file through an HttpTask and reports to a ProgressListener and the
 * DownloadManager. start sets state 1 and enqueues the task. A 200 response sets 2 and streams the
 * body into file.tmp, and a complete read renames it and sets 4. Failures retry before setting 5.
 * In mode 1 each request carries the .tmp length as a pointer, and the server's fileflag header
 * decides whether writing appends or restarts. Every state change is persisted through the
 * manager.
 */
package com.ralrorix.download;

import com.ralrorix.http.HttpCallback;
import com.ralrorix.http.HttpRequestTask;
import com.ralrorix.http.HttpTask;
import com.ralrorix.http.RequestParams;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

/**
 * 下载任务的实现
 */
public final class DownloadTask implements HttpCallback {

	private ProgressListener listener;
	private File file;
	private String url;
	private String networkInfo;
	private int downloadMode = 0; // 0表示重新下载；1表示断点续传。
	private int downloaded;
	private int totalSize;
	private int state;
	private Exception error;
	private DownloadManager manager;
	private HttpTask connection;
	private Object tag;
	private BufferedInputStream stream;
	private String fileName;
	private int maxRetries = 3;
	private int retryCount;

	DownloadTask(DownloadInfo info) {
		manager = DownloadManager.getInstance();
		url = info.url;
		file = new File(info.file);
		downloaded = info.size;
		totalSize = info.totalSize;
		state = info.state;
		fileName = info.fileName;
		networkInfo = info.networkInfo;
		downloadMode = info.downloadMode;
		// URLs ending in .apk always restart from zero, whatever mode was stored.
		if(url.endsWith(".apk")){
			downloadMode = 0;
		}
	}

	public DownloadTask(String url, File file, int mode) {
		this.file = file;
		String surl = url;
		downloaded = 0;
		// The .tmp length becomes both the pointer parameter and the starting count: a 1000-byte
		// partial file gives url&pointer=1000 and downloaded=1000.
		if (mode == 1) { // 断点续传，设置已经下载的文件大小参数
			long pointer = getPartialSize();
			surl = url + "&pointer=" + pointer;
			downloaded = (int) pointer;
		}
		HttpRequestTask requestTask = new HttpRequestTask(
				DownloadManager.getInstance().context, new RequestParams(surl));
		connection = requestTask;
		totalSize = -1;
		state = 0;
		downloadMode = mode;
		this.url = url;
		connect();
	}

	/* 写数据流到文件 */
	private void writeStream(InputStream stream) {
		RandomAccessFile out = null;
		// Keeps the connection behind this stream, because handleError may replace connection
		// before finally closes this one.
		HttpTask current = connection;
		try {
			// 建立一个临时文件用户保存下载的内容
			File tmpFile = new File(file.getAbsolutePath() + ".tmp");
			out = new RandomAccessFile(tmpFile, "rw");
			String fileFlag = null;
			Map headers = connection.getHeaders();
			if(headers!=null){
				fileFlag = (String) headers.get("fileflag");
			}
			// Appends only in mode 1 with fileflag "true"; otherwise the .tmp file is truncated
			// and counting restarts at zero.
			if(downloadMode==1&&fileFlag!=null&&"true".equals(fileFlag)){
				// 如果是断点续传
				out.seek(out.length());
			}else{
				// 如果不是断点续传
				totalSize = getTotalSize();
				downloaded = 0;
				out.setLength(0);
			}
			byte bytes[] = new byte[4096];
			int i = 0;
			// State is checked at each chunk, so setting another state elsewhere stops the read
			// with i not -1, and the .tmp file is left unrenamed.
			while (state == 2) {
				if ((i = stream.read(bytes)) != -1) {
					out.write(bytes, 0, i);
					downloaded += i;
					if (listener != null)
						listener.onProgress(this, (long) i);
				} else {
					break;
				}
			}
			// The .tmp file is renamed and state 4 is set only when the read returned -1.
			if (i == -1) {
				tmpFile.renameTo(file);
				setState(4);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handleError(e);
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			current.close();
		}
	}

	private void handleError(Exception exception) {
		// The post-increment compares first: counts 0, 1 and 2 retry, and the fourth failure
		// resets the count and sets 5. Only that reset clears it, so later failures share the
		// remaining budget.
		if (retryCount++ < maxRetries) {
			reconnect();
		} else {
			retryCount = 0;
			error = exception;
			setState(5);
		}
	}

	private void connect() {
		connection.setCallback(this);
		manager = DownloadManager.getInstance();
	}

	private void reconnect() {
		String surl = url;
		if(downloadMode==1){ // 断点续传
			long pointer = getPartialSize();
			downloaded = (int) pointer;
			surl = url + "&pointer=" + pointer;
			if(fileName!=null&&!"".equals(fileName)){
				surl = surl + "&filename=" + fileName;
			}
		}
		HttpRequestTask requestTask = new HttpRequestTask(
				DownloadManager.getInstance().context, new RequestParams(surl));
		connection = requestTask;
		connect();
		error = null;
		// Set before dispatch, because onResponse ignores replies unless the state is 1 or 2.
		setState(1);
		manager.resume(this);
	}

	private long getPartialSize() {
		File tmpFile = new File(file.getAbsoluteFile() + ".tmp");
		return tmpFile==null?0:(tmpFile.exists()==true?(tmpFile.isFile()==true?tmpFile.length():0):0);
	}

	public final void resetMode(){
		downloadMode = 0;
	}
	
	final void setState(int state) {
		if (state != this.state) {
			this.state = state;
			// && binds tighter than ||. The nested setState(0) persists 0 while the task is still
			// tracked, and then remove deletes the row; the listener hears 0 before the original
			// state.
			if (state == 4 && manager.isPaused() || state == 5
					&& manager.isRunning()) {
				setState(0);
				manager.remove(this);
			} else {
				manager.update(this);
			}
			if (listener != null)
				listener.onStateChanged(this, state);
		}
	}

	public final void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onResponse(HttpTask task, int state) {
		switch (this.state) {
		case 1:
		case 2:
			switch (state) {
			// -3 and -4 go to the retry logic, -2 is ignored, and any other code closes the
			// connection without changing state.
			case -4: 
			case -3:
				handleError(task.getException());
				break;
			case -2: 
				break;
			case 200: 
				InputStream is;					
				setState(2);
				is = task.getInputStream();
				stream = new BufferedInputStream(is, 4096);
				// Clearing first makes getTotalSize read Content-Length again, offset by bytes
				// already held: downloaded 1000 with length 4000 gives 5000. With no such header
				// size stays -1, giving downloaded - 1.
				totalSize = -1;
				int size = getTotalSize();
				totalSize = downloaded + size;
				writeStream(stream);
				break;
			default:
				task.close();
				break;
			}
			break;
		case 0: 
		default:
			break;
		}
	}

	public final void setTag(Object tag) {
		this.tag = tag;
	}

	public final void setNetworkInfo(String networkInfo){
		this.networkInfo = networkInfo;
	}
	
	public final HttpTask getConnection() {
		return connection;
	}

	public final File getFile() {
		return file;
	}

	public final void start() {
		if (file != null ? file.exists() : false){ // 文件存在，则直接置为下载完成
			setState(4);
		}else{
			switch (state) {
			case 0:
				// Enqueueing is skipped if an equal task is tracked and neither done nor failed,
				// or if there is no file. A done or failed duplicate is added again as a new
				// entry.
				DownloadTask task = manager.findTask(this);
				if (manager.isTracked(this)
						&& task.state != 4 && task.state != 5
						|| file == null)
					break;
				downloaded = 0;
				// State 1 is set while the task is untracked, so this update writes nothing;
				// enqueue's insert writes the first row.
				setState(1);
				manager.enqueue(this);
				break;
			}
		}
	}

	public final void resume() {
		switch (state) {
		case 3:
		case 5:
			reconnect();
			break;
		case 1:
		case 2:
		case 4:
		default:break;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof DownloadTask) {
			DownloadTask task = (DownloadTask) obj;
			// A task with a null url or file equals nothing, not even itself.
			return url != null && file != null ? url.equals(task.url)
					&& file.equals(task.file) : false;
		} else {
			return false;
		}
	}

	public final int getState() {
		return state;
	}

	public final int getTotalSize() {
		// Once Content-Length parses, later calls return the cached value; if it is missing or
		// unparsable, the value stays -1.
		if (totalSize == -1 && connection.getResponseCode() == 200) {
			Map headers = connection.getHeaders();
			if (headers != null) {
				String totLen = (String) headers.get("Content-Length");
				if (totLen != null)
					try {
						totalSize = Integer.parseInt(totLen);
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		}
		return totalSize;
	}

	public final int getDownloaded() {
		return downloaded;
	}

	public final String getFileName() {
		if (fileName == null && connection.getResponseCode() == 200) {
			Map headers = connection.getHeaders();
			if (headers != null)
				fileName = (String) headers.get("filename");
		}
		return fileName;
	}

	public final String getNetworkInfo(){
		return networkInfo;
	}
	
	public final int getDownloadMode() {
		return downloadMode;
	}
	
	public final String getUrl() {
		return url;
	}

	public final Object getTag() {
		return tag;
	}

	@Override
	public final String toString() {
		return "[" + url + " " + file + " " + state + " " + downloaded + " "
				+ totalSize + "]";
	}
}
