/*
 * Download-button handler for DownloadInfoDialog. For apps with a usable image URL it records a
 * download entry and opens the download manager; otherwise it only shows a tip.
 */
package com.brasanix.lib.android.ui.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brasanix.android.model.AppDetail;
import com.brasanix.android.model.Topic;
import com.brasanix.android.api.AppDownloadDaoImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.MCLibDownloadManagerActivity;

final class DownloadClickListener implements View.OnClickListener {

	// 信息填充任务
	final InfoFillRunnable listener;
	// 应用信息
	private final AppDetail info;

	DownloadClickListener(InfoFillRunnable listener, AppDetail n2) {
		this.listener = listener;
		this.info = n2;
	}

	public void onClick(View v) {
		// This is the same test InfoFillRunnable uses to relabel the button. The image URL must be
		// non-null, non-empty and different from the title.
		if (info.getImageUrl() != null && !info.getImageUrl().equals("")
				&& !info.getImageUrl().equals(info.getTitle())) {
			// The AppDetail fields are copied into a Topic with zeroed counts, so the download DAO
			// can store it.
			Topic topic = new Topic();
			topic.setTopicId(info.getCode());
			topic.setTitle(info.getSender());
			topic.setReplyCount(0);
			topic.setViewCount(0);
			topic.setContent(info.getImageUrl());
			topic.setCategoryId(0);
			topic.setTypeCode(info.getStatus());
			new AppDownloadDaoImpl(listener.dialog.activity)
					.saveAppDownload(topic, false);
			Intent intent = new Intent(listener.dialog.activity,
					MCLibDownloadManagerActivity.class);
			listener.dialog.activity.startActivity(intent);
			listener.dialog.dismiss();
		} else {
			Toast.makeText(listener.dialog.getContext(),
					R.string.mc_lib_app_ios_tip, Toast.LENGTH_SHORT)
					.show();
		}

	}

}
