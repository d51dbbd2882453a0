/*
 * Posts one event to PackageTracker.eventUrl as UTF-8 form text: the common analytics parameters,
 * then the event name, the notification id and pv=2. The reply is ignored and errors are dropped;
 * the client is shut down in finally either way.
 */
package com.wiyun.common.download;

import com.wiyun.common.Analytics;
import com.wiyun.common.util.CommonUtil;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class EventPostThread extends Thread {

	private final String event;
	private final String notificationId;

	EventPostThread(String event, String notificationId) {
		this.event = event;
		this.notificationId = notificationId;
	}

	@Override
	public final void run() {
		// Created outside the try, so a failure here ends the thread before any post.
		DefaultHttpClient httpClient = CommonUtil.createClient();
		try {

			StringBuilder buf = new StringBuilder();
			Analytics.appendCommonParams(buf);
			Analytics.appendEncodedParamAmp(buf, "pe", event);
			Analytics.appendEncodedParamAmp(buf, "nid", notificationId);
			Analytics.appendEncodedParamAmp(buf, "pv", "2");

			HttpPost httpPost = new HttpPost(PackageTracker.eventUrl);
			httpPost.setEntity(new StringEntity(buf.toString(), "utf-8"));
			httpClient.execute(httpPost);

		} catch (Exception e) {
		} finally {
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();
		}
	}
}
