/*
 * Fetches the remote configuration once, on a lowest-priority background thread. It posts the
 * signed common parameters to the config URL, saves the raw JSON reply under preferences "wic_s",
 * and copies the event URL, commit URL and update interval into the static fields of Analytics.
 * Analytics.initialized is true only while the fetch runs. The next update is always scheduled in
 * finally, whatever the outcome.
 */
package com.wiyun.common;

import android.text.TextUtils;

import com.wiyun.common.util.CommonUtil;
import com.wiyun.common.util.Preferences;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

final class ConfigFetchThread extends Thread {
	@Override
	public final void run() {
		// Set before any network work and cleared in finally, so it is true only for the life of
		// this fetch.
		Analytics.initialized = true;

		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

		DefaultHttpClient httpClient = null;
		
		try {
			httpClient = CommonUtil.createClient();

			StringBuilder buf = new StringBuilder();
			Analytics.appendCommonParams(buf);
			String q = Analytics.sign(buf.toString());

			HttpPost httpPost = new HttpPost(String.format("%s?pkg=%s", Analytics.getConfigUrl(), Analytics.appContext.getPackageName()));
			httpPost.setEntity(new StringEntity(q));
			HttpResponse response = httpClient.execute(httpPost);
			int code = response.getStatusLine().getStatusCode();

			// Any status below 300 counts as success; other statuses leave the earlier settings
			// untouched.
			if (code < 300) {
				HttpEntity httpEntity = response.getEntity();
				String json = CommonUtil.readEntity(httpEntity);
				if (!TextUtils.isEmpty(json)) {

					new Preferences("wic_s").save(json);

					try {
						JSONObject j = new JSONObject(json);
						Analytics.eventUrl = j.optString("event_url");
						Analytics.eventUrl = Analytics.stripScheme(Analytics.eventUrl);
						Analytics.commitUrl = j.optString("commit_url");
						Analytics.commitUrl = Analytics.stripScheme(Analytics.commitUrl);
						Analytics.updateIntervalMillis = j.optLong("update_interval");

						// A missing interval (optLong gives 0) or one under 30 seconds falls back
						// to one hour, so 5000 becomes 3600000.
						if (Analytics.updateIntervalMillis < 30000)
							Analytics.updateIntervalMillis = 1000 * 60 * 60;

						// Records the time of the last successful parse; it is not written when
						// the JSON fails to parse.
						new Preferences("wic_slg").save(String.valueOf(System.currentTimeMillis()));

					} catch (JSONException e) {
					}
				}
			}
		} catch (Exception e) {
		} finally {
			if (httpClient != null)
				httpClient.getConnectionManager().shutdown();

			Analytics.initialized = false;

			// Runs even after an exception, so the periodic cycle keeps going.
			Analytics.scheduleUpdate();
		}
	}
}
