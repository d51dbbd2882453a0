/*
 * Runs on the dialog's handler once InfoLoadThread has an AppDetail. It swaps the loading layout
 * for the info layout and fills each text as a resource label followed by one AppDetail value. It
 * then loads the icon and wires the two buttons.
 */
package com.brasanix.lib.android.ui.dialog;

import android.view.View;

import com.brasanix.android.model.AppDetail;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.ImageLoader;

final class InfoFillRunnable implements Runnable {

	// 对话框
	final DownloadInfoDialog dialog;
	// 应用信息
	private final AppDetail info;

	InfoFillRunnable(DownloadInfoDialog dialog, AppDetail notification) {
		this.dialog = dialog;
		this.info = notification;
	}

	public void run() {
		dialog.rootLayout.setVisibility(View.GONE);
		dialog.infoLayout.setVisibility(View.VISIBLE);
		dialog.nameText.setText(info.getSender());
		String type;
		// A time value of "0" shows the free label, and anything else shows the charge label.
		// getTime must not return null here.
		if (info.getTime().equals("0"))
			type = dialog.activity.getResources().getString(R.string.mc_lib_app_free);
		else
			type = dialog.activity.getResources().getString(R.string.mc_lib_app_charge);
		dialog.typeText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_fee)
				+ type);
		dialog.versionText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_download_times)
				+ info.getBody());
		dialog.sizeText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_size)
				+ info.getAuthor());
		dialog.dateText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_version)
				+ info.getCreateTime());
		dialog.downloadsText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_update_time)
				+ info.getAvatarUrl());
		dialog.authorText.setText(dialog.activity.getResources().getString(
				R.string.mc_lib_app_developer_name)
				+ info.getUrl());
		dialog.descriptionText.setText(dialog.activity.getResources()
				.getString(R.string.mc_lib_app_desc)
				+ info.getFooter());
		// The icon is loaded from getReply, with mc_lib_app_img as the fallback image.
		ImageLoader.displayImageWithFallback(dialog.iconView, info.getReply(),
				dialog.activity, R.drawable.mc_lib_app_img, dialog.handler);
		// With no usable image URL the button is relabeled, and DownloadClickListener then shows a
		// tip instead of downloading.
		if (info.getImageUrl() == null || info.getImageUrl().equals("")
				|| info.getImageUrl().equals(info.getTitle()))
			dialog.downloadButton.setText(R.string.mc_lib_app_ios);
		dialog.downloadButton.setOnClickListener(new DownloadClickListener(
				this, info));
		dialog.cancelButton.setOnClickListener(new InfoDismissListener(this));
	}

}
