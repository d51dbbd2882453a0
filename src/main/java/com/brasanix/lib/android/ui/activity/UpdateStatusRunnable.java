/*
 * Fills the system-notice banner for one Attachment: title and subtitle from its file path and
 * name, a position/total counter, and an action label chosen by its index. It then removes the
 * activity's entry at pendingCount from the heartbeat service's pending notices.
 */
package com.brasanix.lib.android.ui.activity;

import com.brasanix.android.model.Attachment;
import com.brasanix.android.os.service.MCLibHeartBeatOSService;
import com.brasanix.lib.android.R;

final class UpdateStatusRunnable implements Runnable {

	UpdateStatusRunnable(MCLibSysBaseActivity mcLibSysBaseActivity,
			Attachment mcForumPageData, int i) {
		activity = mcLibSysBaseActivity;
		pageData = mcForumPageData;
		position = i;
	}

	public final void run() {

		activity.titleText.setText(pageData.getFilePath());
		activity.subtitleText.setText(pageData.getFileName());
		// The counter is position, a slash, then the size of heartBeatList: position 2 with three
		// notices shows 2/3.
		activity.countText
				.setText((new StringBuilder(
						String.valueOf((new Integer(position)).intValue())))
						.append("/").append(activity.heartBeatList.size())
						.toString());

		// A positive index reads preview, matching PageDialogClickListener's download dialog;
		// otherwise the button reads send feedback.
		if (pageData.getIndex() > 0) {
			activity.actionButton.setText(R.string.mc_lib_sys_msg_preview);
		} else {
			activity.actionButton.setText(R.string.mc_lib_send_feedback);
		}
		MCLibHeartBeatOSService.pendingNotices
				.remove(activity.heartBeatList
						.get(activity.pendingCount));

	}

	private final Attachment pageData;
	private final int position;

	final MCLibSysBaseActivity activity;
}
