/*
 * Lists download tasks by state and starts one. APP_DIR_PATH is a subdirectory, wrapped in
 * separators, that is appended to the storage root.
 */
package com.brasanix.android.api2;

import com.brasanix.android.util.PathUtil;

import java.util.List;

public interface AppDownloadManager {
	final String APP_DIR_PATH = PathUtil.separator + "sdkvendor"
			+ PathUtil.separator + "apps" + PathUtil.separator;

	List getWaitingTasks();

	List getRunningTasks();

	List getFinishedTasks();

	List getAllTasks();

	void startDownload();
}
