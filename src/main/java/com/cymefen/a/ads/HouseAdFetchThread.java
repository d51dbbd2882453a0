package com.cymefen.a.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches the house ad page off the UI thread; an empty page or any error counts as a failure.
 */
final class HouseAdFetchThread extends Thread {
	final AdWebView owner;

	HouseAdFetchThread(AdWebView paramAdWebView) {
		this.owner = paramAdWebView;
	}

	@Override
	public final void run() {
		String page = null;
		try {
			URL url = new URL(AdWebView.HOUSE_AD_URL + "?pkg="
					+ URLEncoder.encode(owner.activity.getPackageName(), "utf-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			if (conn.getResponseCode() == 200) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int temp;
				while ((temp = in.read(buffer)) != -1) {
					out.write(buffer, 0, temp);
				}
				page = new String(out.toByteArray(), "utf-8");
				in.close();
				if (page.length() == 0) {
					page = null;
				}
			}
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
		owner.activity.runOnUiThread(new HouseAdShowTask(owner, page));
	}
}
