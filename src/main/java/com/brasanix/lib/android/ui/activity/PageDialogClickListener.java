/*
 * Acts on the system notice the activity points at: it reads the Attachment at pendingCount in
 * heartBeatList. It opens a DownloadInfoDialog for that index when the index is positive, and
 * otherwise a send-feedback input dialog.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;

import com.brasanix.android.model.Attachment;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.dialog.DownloadInfoDialog;
import com.brasanix.lib.android.ui.dialog.InputDialog;
import com.brasanix.lib.android.ui.helper.ForumPublishListener;

final class PageDialogClickListener implements
		android.view.View.OnClickListener {

	PageDialogClickListener(MCLibSysBaseActivity mcLibSysBaseActivity) {
		activity = mcLibSysBaseActivity;
	}

	public final void onClick(View view) {
		Attachment attachment = (Attachment) activity.heartBeatList
				.get(activity.pendingCount);
		if (attachment.getIndex() > 0) {
			(new DownloadInfoDialog(activity, attachment.getIndex(), activity
					.getHandler())).show();
		} else {
			ForumPublishListener forumpublishlistener = new ForumPublishListener(
					activity);
			InputDialog inputdialog = new InputDialog(activity, R.string.mc_lib_send_feedback,
					forumpublishlistener, 500);
			// The publish listener needs the dialog reference, so it is wired in after both
			// objects exist and before the dialog is shown.
			forumpublishlistener.setDialog(inputdialog);
			inputdialog.show();
		}
	}

	final MCLibSysBaseActivity activity;
}
