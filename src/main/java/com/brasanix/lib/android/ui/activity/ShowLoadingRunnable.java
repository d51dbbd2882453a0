/*
 * Shows a system notice: makes the info layout visible, plays the show animation on the banner
 * layout, then passes the stored Attachment and 1 to postHeartBeatNotice. HideViewAnimRunnable
 * reverses the visible part.
 */
package com.brasanix.lib.android.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brasanix.android.model.Attachment;
import com.brasanix.lib.android.R;

final class ShowLoadingRunnable implements Runnable {

	ShowLoadingRunnable(MCLibSysBaseActivity mcLibSysBaseActivity,
			Attachment mcForumPageData) {
		activity = mcLibSysBaseActivity;
		pageData = mcForumPageData;
	}

	public final void run() {
		// The layout is shown before the banner animates.
		activity.infoLayout.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(activity,
				R.anim.mc_lib_sys_msg_box_show);
		activity.bannerLayout.startAnimation(animation);
		MCLibSysBaseActivity
				.postHeartBeatNotice(activity, pageData, 1);
	}

	final MCLibSysBaseActivity activity;
	private final Attachment pageData;
}
