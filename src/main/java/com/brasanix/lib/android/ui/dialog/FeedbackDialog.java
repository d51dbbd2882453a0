package com.brasanix.lib.android.ui.dialog;

import android.content.Context;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.helper.ForumPublishListener;

/**
 * The library's feedback input as the app opens it: an InputDialog titled mc_lib_send_feedback
 * whose text ForumPublishListener queues (rank 15) for the publish service.
 */
public final class FeedbackDialog {

	private final InputDialog dialog;

	public FeedbackDialog(Context context, boolean cancelable) {
		ForumPublishListener listener = new ForumPublishListener(context);
		dialog = new InputDialog(context, R.string.mc_lib_send_feedback, listener, 500);
		listener.setDialog(dialog);
		dialog.setCancelable(cancelable);
	}

	public final void show() {
		dialog.show();
	}
}
