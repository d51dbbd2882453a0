package com.zalbevo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载时在通知栏提示, 把url的内容写到SD卡download目录下的fileName
final class DownloadNotifier
{
	private final Service service;
	private final String url;
	private final String ticker;
	private final String title;
	private final String text;
	private final String fileName;

	DownloadNotifier(Service service, String url, String ticker, String title, String text, String fileName)
	{
		this.service = service;
		this.url = url;
		this.ticker = ticker;
		this.title = title;
		this.text = text;
		this.fileName = fileName;
	}

	final void start() throws IOException
	{
		NotificationManager manager = (NotificationManager) service.getSystemService("notification");
		Notification notification = new Notification.Builder(service).setSmallIcon(android.R.drawable.stat_sys_download)
				.setTicker(ticker).setContentTitle(title).setContentText(text).setOngoing(true).build();
		int id = fileName.hashCode();
		manager.notify(id, notification);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(new File(StorageUtil.getSdCardPath() + "/download", fileName));
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} finally
		{
			connection.disconnect();
			manager.cancel(id);
		}
	}
}
