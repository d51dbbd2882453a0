/*
 * Background thread that requests the app detail for the current user id and the dialog's mode. It
 * then posts InfoFillRunnable to the dialog's handler.
 */
package com.brasanix.lib.android.ui.dialog;

import com.brasanix.android.model.AppDetail;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.AppDetailApiImpl;
import com.brasanix.android.api.UserServiceImpl;

final class InfoLoadThread extends Thread {

	// 对话框
	final DownloadInfoDialog dialog;

	InfoLoadThread(DownloadInfoDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		ConfigStore config = new UserServiceImpl(dialog.activity);
		AppDetailApiImpl n2Service = new AppDetailApiImpl(
				dialog.activity);
		AppDetail n2 = n2Service.getAppDetail(config.getUserId(),
				dialog.mode);
		// On a null result nothing is posted, and the loading layout stays visible.
		if (n2 != null)
			dialog.handler.post(new InfoFillRunnable(dialog, n2));
	}
}
