/*
 * Dialog that shows details of one app, chosen by mode. Mode -1 shows a static under-review layout
 * that closes on any touch. Any other mode shows a loading layout and starts InfoLoadThread to
 * fetch the details off the UI thread. That thread posts InfoFillRunnable to the handler, which
 * fills the views and wires the buttons. The helper classes read the package-visible view fields
 * directly.
 */
package com.brasanix.lib.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.lib.android.R;

/**
 * 下载对话框
 */
public final class DownloadInfoDialog extends Dialog {

	// context
	Activity activity;

	// 状态
	int mode;

	// 主线程队列
	Handler handler;

	// 加载中布局
	RelativeLayout rootLayout;

	// 信息布局
	LinearLayout infoLayout;

	// 名称文本
	TextView nameText;

	// 类型文本
	TextView typeText;

	// 版本文本
	TextView versionText;

	// 大小文本
	TextView sizeText;

	// 最后更新文本
	TextView dateText;

	// 下载文本
	TextView downloadsText;

	// 作者文本
	TextView authorText;

	// 描述文本
	TextView descriptionText;

	// 图标
	ImageView iconView;

	// 下载按钮
	Button downloadButton;

	// 取消对话框按钮
	Button cancelButton;

	/**
	 * h receives the fill runnable, which touches views, so it must run on the UI thread. mode is
	 * also passed to the detail request.
	 */
	public DownloadInfoDialog(Activity context, int mode, Handler h) {
		super(context, R.style.mc_lib_dialog);
		this.activity = context;
		this.mode = mode;
		this.handler = h;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (mode == -1) {
			setContentView(R.layout.mc_lib_dialog_app_info_under_review);
		} else {
			setContentView(R.layout.mc_lib_dialog_app_info);
			rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
			infoLayout = (LinearLayout) findViewById(R.id.infoItem);
			nameText = (TextView) findViewById(R.id.appName);
			typeText = (TextView) findViewById(R.id.appType);
			versionText = (TextView) findViewById(R.id.appVersion);
			sizeText = (TextView) findViewById(R.id.appSize);
			dateText = (TextView) findViewById(R.id.appDate);
			downloadsText = (TextView) findViewById(R.id.appDownloads);
			authorText = (TextView) findViewById(R.id.appAuthor);
			descriptionText = (TextView) findViewById(R.id.appDescription);
			iconView = (ImageView) findViewById(R.id.appIcon);
			downloadButton = (Button) findViewById(R.id.appInstall);
			cancelButton = (Button) findViewById(R.id.appCancel);

			// Every view field is looked up before the thread starts, because the posted fill
			// runnable reads them.
			InfoLoadThread loadThread = new InfoLoadThread(this);
			loadThread.start();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == -1) {
			this.dismiss();
		}
		return super.onTouchEvent(event);
	}
}
