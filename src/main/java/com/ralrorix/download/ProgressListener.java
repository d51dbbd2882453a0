package com.ralrorix.download;

/**
 * 下载进度和状态的监听
 */
public interface ProgressListener {
	void onProgress(DownloadTask task, long bytes);

	void onStateChanged(DownloadTask task, int state);
}
