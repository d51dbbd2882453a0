package com.ralrorix.ad;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.ralrorix.download.DownloadManager;
import com.ralrorix.download.DownloadTask;
import com.ralrorix.download.ProgressListener;
import com.ralrorix.http.HttpCallback;
import com.ralrorix.http.HttpRequestTask;
import com.ralrorix.http.HttpTask;
import com.ralrorix.http.RequestParams;
import com.ralrorix.http.TaskDispatcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 广告SDK入口: 以应用的key向广告服务器取得下载地址, 交给SDK的下载管理器下载, 完成后提示安装
 */
public final class a implements HttpCallback, ProgressListener {
	static final String INIT_URL = "http://ad.vendor.example:7500/ralrorix/init?key=";

	private static a instance;
	private Activity activity;
	private String key;
	private TaskDispatcher dispatcher = new TaskDispatcher();

	public static synchronized a a() {
		if (instance == null)
			instance = new a();
		return instance;
	}

	/**
	 * 设置应用的key
	 */
	public final void a(Activity activity, String key) {
		this.activity = activity;
		this.key = key;
		DownloadManager.getOrCreate(activity);
	}

	/**
	 * 向广告服务器请求下载地址
	 */
	public final void a(Activity activity) {
		this.activity = activity;
		HttpRequestTask task = new HttpRequestTask(activity, new RequestParams(
				INIT_URL + Uri.encode(key)));
		task.setCallback(this);
		dispatcher.dispatch(task);
	}

	@Override
	public final void onResponse(HttpTask task, int state) {
		if (state != 200)
			return;
		String url = null;
		try {
			url = new BufferedReader(new InputStreamReader(
					task.getInputStream(), "utf-8")).readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
		task.close();
		if (url == null || url.trim().equals(""))
			return;
		File dir = new File(Environment.getExternalStorageDirectory(), "ralrorix");
		dir.mkdirs();
		DownloadTask download = new DownloadTask(url.trim(), new File(dir, key
				+ ".apk"), 1);
		download.setListener(this);
		download.start();
	}

	@Override
	public final void onProgress(DownloadTask task, long bytes) {
	}

	@Override
	public final void onStateChanged(DownloadTask task, int state) {
		if (state != 4)
			return;
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(task.getFile()),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
