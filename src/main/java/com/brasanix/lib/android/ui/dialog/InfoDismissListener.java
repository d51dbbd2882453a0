/*
 * Cancel-button listener installed by InfoFillRunnable. It dismisses that runnable's
 * DownloadInfoDialog.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

final class InfoDismissListener implements View.OnClickListener {

	// 信息填充任务
	final InfoFillRunnable listener;

	InfoDismissListener(InfoFillRunnable listener) {
		this.listener = listener;
	}

	public void onClick(View v) {
		listener.dialog.dismiss();
	}

}
