/*
 * Downloads one file over HTTP into the root of external storage, on the background thread started
 * by DownloadConfirmListener. After success, or after a URL or I/O error, it sends message 0 to
 * the handler, which DismissHandler uses to close the progress dialog. Only success also finishes
 * the activity.
 */
package com.cymefen.a.ads;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ApkDownloader implements Runnable {
	Activity activity;
	private String url;
	private String storageDir;
	private String fileName;
	private Handler handler;

	public ApkDownloader(Activity paramActivity, String url, Handler handler) {
		this.activity = paramActivity;
		this.url = url;
		// The file name is the text after the last '/', so a URL ending in "/x/game.apk" gives
		// "game.apk".
		this.fileName = url
				.substring(url.lastIndexOf("/") + 1, url.length());
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.storageDir = Environment.getExternalStorageDirectory().toString();
		File file = new File(storageDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		InputStream in = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(this.url);
			conn = (HttpURLConnection) url.openConnection();
			in = conn.getInputStream();
			fos = new FileOutputStream(file + "/" + this.fileName);
			int length = conn.getContentLength();
			// getContentLength returns -1 when the length is unknown, and then an 8192-byte buffer
			// is used; otherwise the buffer is as large as the whole body.
			byte[] buffer = new byte[length > 0 ? length : 8192];
			int temp;
			// read may return fewer bytes than the buffer holds, so only temp bytes are written on
			// each pass.
			while ((temp = in.read(buffer)) != -1) {
				fos.write(buffer, 0, temp);
			}
			handler.sendEmptyMessage(0);
			System.out.println("下载完毕");
			activity.finish();
		} catch (MalformedURLException e) {
			handler.sendEmptyMessage(0);
			e.printStackTrace();
		} catch (IOException e) {
			handler.sendEmptyMessage(0);
			e.printStackTrace();
		} finally {
			conn.disconnect();
			try {
				if (in != null)
					in.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
