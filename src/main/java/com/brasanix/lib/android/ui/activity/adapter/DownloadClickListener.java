/*
 * Handles a download button press by reloading the stored record for the topic and acting on its
 * getCategoryId. Category 1 sets status 1 and saves. Category 0 with status 1 sets status 0, saves
 * and starts MCLibDownloadMonitorService. Category 2 opens the downloaded file if it exists. Other
 * values do nothing.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.api2.AppDownloadDao;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.android.api.DownloadTask;
import com.brasanix.android.api.support.file.open.FileOpener;
import com.brasanix.android.model.Topic;
import com.brasanix.android.os.service.MCLibDownloadMonitorService;

import com.brasanix.lib.android.R;
import java.io.File;

final class DownloadClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	private final Topic download;

	DownloadClickListener(DownloadListAdapter paramDownloadListAdapter, Topic paramDownloadInfo) {
		this.adapter = paramDownloadListAdapter;
		this.download = paramDownloadInfo;
	}

	@Override
	public final void onClick(View paramView) {
		AppDownloadDao localAppDownloadDao = new AppDownloadDaoImpl(
				this.adapter.activity);
		// The record is read fresh from the DAO rather than taken from the captured Topic, so a
		// change made since the row was drawn is seen here.
		Topic localDownloadInfo = localAppDownloadDao
				.getAppDownload(this.download.getTopicId());
		if (localDownloadInfo.getCategoryId() == 1) {
			paramView.setBackgroundResource(R.drawable.mc_lib_download_button2_n);
			localDownloadInfo.setStatus(1);
			// Save failures are caught and dropped, and the button background has already changed.
			try {
				localAppDownloadDao.saveAppDownload(localDownloadInfo, true);

			} catch (Exception localException1) {
			}
		} else if ((localDownloadInfo.getCategoryId() == 0)
				&& (localDownloadInfo.getStatus() == 1)) {
			localDownloadInfo.setStatus(0);
			try {
				localAppDownloadDao.saveAppDownload(localDownloadInfo, true);

			} catch (Exception localException2) {
			}

			this.adapter.activity.startService(new Intent(
					this.adapter.activity,
					MCLibDownloadMonitorService.class));

		} else if (localDownloadInfo.getCategoryId() == 2) {
			String path = DownloadTask.getDownloadPath(
					this.adapter.activity, localDownloadInfo.getTitle());
			// A null or empty path stops here, and a file that does not exist is skipped without
			// notice.
			if ((path == null) || (path.equals("")))
				return;
			File file = new File(path);
			if (file.exists()) {
				new FileOpener(this.adapter.activity).open(file);
			}
		}
	}
}
