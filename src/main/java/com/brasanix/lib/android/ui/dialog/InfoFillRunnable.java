package com.brasanix.lib.android.ui.dialog;

import android.view.View;

import com.brasanix.android.model.Notification2;
import com.brasanix.lib.android.cache.ImageLoader;

final class InfoFillRunnable implements Runnable {

	// 对话框
	final DownloadInfoDialog dialog;
	// 应用信息
	private final Notification2 info;

	InfoFillRunnable(DownloadInfoDialog dialog, Notification2 notification) {
		this.dialog = dialog;
		this.info = notification;
	}

	public void run() {
		// Runs on the handler's thread and swaps the loading layout for the filled info panel.
		dialog.rootLayout.setVisibility(View.GONE);
		dialog.infoLayout.setVisibility(View.VISIBLE);
		dialog.nameText.setText(info.getSender());
		String type;
		// A time value of "0" selects the first type label, anything else the second.
		if (info.getTime().equals("0"))
			type = dialog.activity.getResources().getString(2131230850);
		else
			type = dialog.activity.getResources().getString(2131230851);
		dialog.typeText.setText(dialog.activity.getResources().getString(
				2131230842)
				+ type);
		dialog.versionText.setText(dialog.activity.getResources().getString(
				2131230843)
				+ info.getBody());
		dialog.sizeText.setText(dialog.activity.getResources().getString(
				2131230845)
				+ info.getAuthor());
		dialog.dateText.setText(dialog.activity.getResources().getString(
				2131230846)
				+ info.getCreateTime());
		dialog.downloadsText.setText(dialog.activity.getResources().getString(
				2131230847)
				+ info.getAvatarUrl());
		dialog.authorText.setText(dialog.activity.getResources().getString(
				2131230848)
				+ info.getUrl());
		dialog.descriptionText.setText(dialog.activity.getResources()
				.getString(2131230849)
				+ info.getFooter());
		ImageLoader.displayImageWithFallback(dialog.iconView, info.getReply(),
				dialog.activity, 2130837514, dialog.handler);
		// With no link, an empty one, or one equal to the title, the button text changes; the
		// click listener checks the same condition.
		if (info.getImageUrl() == null || info.getImageUrl().equals("")
				|| info.getImageUrl().equals(info.getTitle()))
			dialog.downloadButton.setText(2131230853);
		dialog.downloadButton.setOnClickListener(new DownloadClickListener(
				this, info));
		dialog.cancelButton.setOnClickListener(new InfoDismissListener(this));
	}

}
