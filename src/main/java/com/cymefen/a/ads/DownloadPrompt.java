/*
 * Holds the state shared by the download dialog and its helpers: the activity, the progress
 * dialog, the handler that dismisses it, and the running downloader. showPrompt fills a
 * caller-supplied AlertDialog.Builder with a fixed icon, title and message, and wires its two
 * buttons to DownloadConfirmListener and DownloadCancelListener. Cancel finishes the activity at
 * once, while confirm finishes it only after a successful download. The DownloadListener callback
 * is empty.
 */
package com.cymefen.a.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.webkit.DownloadListener;
import com.cymefen.autoquery.R;

public final class DownloadPrompt implements DownloadListener {
	Handler handler;
	Activity activity;
	ApkDownloader downloader;
	ProgressDialog progressDialog;

	public DownloadPrompt(Activity paramActivity) {
		this.activity = paramActivity;
		this.progressDialog = new ProgressDialog(this.activity);
		this.progressDialog.setMessage("正在下载，请稍等...");
		// Created here so its messages are handled on the looper of the constructing thread, which
		// must have one, normally the UI thread.
		this.handler = new DismissHandler(this);
	}

	public final void showPrompt(AlertDialog.Builder paramBuilder) {
		paramBuilder.setIcon(R.drawable.majong);
		paramBuilder.setTitle("游戏推荐：XY四川麻将");
		paramBuilder.setMessage("点击下载后会下载到SD卡，亲，注意查收额！");
		paramBuilder.setPositiveButton("下载并退出",
				new DownloadConfirmListener(this));
		paramBuilder.setNegativeButton("退出",
				new DownloadCancelListener(this));
		paramBuilder.show();
	}

	@Override
	public final void onDownloadStart(String paramString1,
			String paramString2, String paramString3, String paramString4,
			long paramLong) {
	}
}
