/*
 * Posts a prebuilt report payload to the commit endpoint, tagged with the app's package name, on a
 * lowest-priority thread. The response status is read but not acted on. Errors are dropped, and
 * the client is always shut down and Analytics.initialized cleared at the end.
 */
package com.wiyun.common;

import com.wiyun.common.util.CommonUtil;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

final class ReportThread extends Thread {

	private final String payload;

	ReportThread(String payload) {
		this.payload = payload;
	}

	@Override
	public final void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

		DefaultHttpClient httpClient = null;

		try {

			httpClient = CommonUtil.createClient();
			HttpPost httpPost = new HttpPost(String.format("%s?pkg=%s", Analytics.getCommitEndpoint(), Analytics.appContext.getPackageName()));
			httpPost.setEntity(new StringEntity(payload));
			httpClient.execute(httpPost).getStatusLine().getStatusCode();
		} catch (Exception e) {
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}

			Analytics.initialized = false;
		}
	}

}
