/*
 * Process-wide static state for the analytics and config layer. init captures the application
 * context once, restores the event and commit hosts from saved preferences, and registers a
 * receiver for the update broadcast. It then either starts a config fetch at once or schedules a
 * repeating alarm. ConfigRegistry entries supply the query strings built by appendCommonParams and
 * sendReport. networkConnected, kept current by onNetworkChanged, chooses between http and https
 * endpoints. sendReport encodes the entries fetched since the last report, saves each entry's
 * fetch time, and passes a signed payload to ReportThread.
 */
package com.wiyun.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;

import com.wiyun.common.config.ConfigEntry;
import com.wiyun.common.config.ConfigRegistry;
import com.wiyun.common.crypto.CodeVerifier;
import com.wiyun.common.util.CommonUtil;
import com.wiyun.common.util.Preferences;
import com.wiyun.common.util.UploadGate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Analytics {
	/**
	 * The repeat period of the update alarm in milliseconds; 3600000 is one hour.
	 */
	public static long updateIntervalMillis = 3600000L;
	public static String packageName;
	static Context appContext;
	private static String appVersion = "";
	private static String appVersionName = "";
	private static String userId;
	public static String eventUrl;
	static String commitUrl;
	private static String sessionId;
	private static String pendingConfig;
	static boolean initialized;
	static boolean networkConnected;
	private static BroadcastReceiver networkReceiver = new UpdateReceiver();

	public static Context getContext() {
		return appContext;
	}

	static String sign(String data) {
		// Encrypts and then encodes the data through CommonUtil. sendReport passes the result to
		// ReportThread as the checksum.
		return CommonUtil.encode(CommonUtil.encrypt(data, "YOUR_ANALYTICS_KEY"));
	}

	public static void init(Context context) {
		// Only the first call does the full setup. Later calls, when userId is still null, only
		// reset the session fields.
		if (appContext == null) {
			appContext = context.getApplicationContext();
			packageName = appContext.getPackageName();
			userId = null;
			pendingConfig = null;
			sessionId = CodeVerifier.parseCode(null);

			String config = new Preferences("wic_s").getString();

			if (!TextUtils.isEmpty(config)) {
				try {
					JSONObject json = new JSONObject(config);
					eventUrl = json.optString("event_url");
					eventUrl = stripScheme(eventUrl);
					commitUrl = json.optString("commit_url");
					commitUrl = stripScheme(commitUrl);
				} catch (JSONException e) {
				}
			}
			ConfigRegistry.init();
			networkConnected = CommonUtil.isNetworkAvailable(appContext);

			IntentFilter filter = new IntentFilter("com.wiyun.common.update");
			appContext.registerReceiver(networkReceiver, filter);
			// 604800000 ms is seven days. If the time saved under "wic_slg" is at least that old,
			// a fetch thread starts now; otherwise the repeating alarm is scheduled.
			if (System.currentTimeMillis()
					- new Preferences("wic_slg").getLong() >= 604800000L) {
				new ConfigFetchThread().start();
			} else {
				scheduleUpdate();
			}
		} else if (userId == null) {
			userId = null;

			pendingConfig = null;

			sessionId = CodeVerifier.parseCode(null);
		}
	}

	static void onNetworkChanged(Intent intent) {
		NetworkInfo ni = (NetworkInfo) intent
				.getParcelableExtra("networkInfo");
		// A missing networkInfo extra counts as disconnected.
		if ((ni != null) && (ni.isConnected()))
			networkConnected = true;
		else
			networkConnected = false;
	}

	public static void appendCommonParams(StringBuilder params) {
		// All twenty keys share one timestamp, so every entry is checked for staleness against the
		// same moment.
		long now = System.currentTimeMillis();
		appendStatParam(params, "u", now);
		appendStatParam(params, "ma", now);
		appendStatParam(params, "a", now);
		appendStatParam(params, "ak", now);
		appendStatParam(params, "as", now);
		appendStatParam(params, "v", now);
		appendStatParam(params, "vs", now);
		appendStatParam(params, "pkg", now);
		appendStatParam(params, "ts", now);
		appendStatParam(params, "l", now);
		appendStatParam(params, "cc", now);
		appendStatParam(params, "ch", now);
		appendStatParam(params, "lat", now);
		appendStatParam(params, "lon", now);
		appendStatParam(params, "n", now);
		appendStatParam(params, "pf", now);
		appendStatParam(params, "psn", now);
		appendStatParam(params, "ps", now);
		appendStatParam(params, "avc", now);
		appendStatParam(params, "avn", now);
	}

	private static void appendStatParam(StringBuilder params, String statKey,
			long now) {
		try {
			ConfigEntry statEntry = ConfigRegistry.getEntries()
					.get(statKey);
			// A key missing from the registry, or one whose value is null, adds nothing. '&' goes
			// in only before the second and later pairs, for example "u=1&v=2".
			if (statEntry != null) {
				statEntry.refreshIfStale(now);

				String statVal = statEntry.getString();
				if (statVal != null) {
					if (params.length() > 0)
						params.append('&');
					params.append(statKey).append('=')
							.append(URLEncoder.encode(statVal, "UTF-8"));
				}
			}
		} catch (UnsupportedEncodingException e) {
		}
	}

	public static void appendEncodedParam(StringBuilder params, String key,
			String value) {
		try {
			if (params.length() > 0)
				params.append('?');
			params.append(key).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
	}

	public static String getSessionId() {
		return sessionId;
	}

	public static String getConfigString(String key) {
		return ConfigRegistry.getValue(key);
	}

	public static void appendEncodedParamAmp(StringBuilder params,
			String key, String value) {
		try {
			// Works like appendStatParam's joining: '&' goes in only when the builder already
			// holds text.
			if (params.length() > 0)
				params.append('&');
			params.append(key).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
		}
	}

	public static int getConfigInt(String key) {
		return ConfigRegistry.getInt(key);
	}

	public static String getUserId() {
		return userId;
	}

	public static String getAppVersion() {
		return appVersion;
	}

	public static String getAppVersionName() {
		return appVersionName;
	}

	public static boolean isNetworkConnected() {
		return networkConnected;
	}

	static String stripScheme(String u) {
		if (TextUtils.isEmpty(u)) {
			return u;
		}
		if (u.startsWith("http://")) {
			return u.substring(7);
		}
		if (u.startsWith("https://")) {
			return u.substring(8);
		}
		return u;
	}

	static void sendReport() {
		// Returns early when there is no context, no commit host, or no UploadGate permission, or
		// when initialized is already true.
		if ((appContext == null) || (TextUtils.isEmpty(commitUrl))
				|| (initialized) || (!UploadGate.canUpload(packageName))) {
			return;
		}
		ConfigRegistry.refreshAll();
		StringBuilder body = new StringBuilder();

		appendCommonParams(body);

		StringBuilder lastTimeBuilder = new StringBuilder("{");

		// Every entry adds key:fetchedAt to the map saved under "wic_lt", for example
		// "{a:10,b:20}". Only entries flagged as fetched go into the body, and their flag is
		// cleared so the next report skips them until they are fetched again.
		Iterator it = ConfigRegistry.getEntries().entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = (Map.Entry) it.next();
			ConfigEntry ce = (ConfigEntry) entry.getValue();
			lastTimeBuilder.append(ce.key).append(":")
					.append(ce.fetchedAt).append(",");
			if (!ce.fetched) {
				continue;
			}
			if (ce != null) {
				try {
					String value = ce.getString();
					if (value != null) {
						if (body.length() > 0)
							body.append('&');
						body.append(ce.key).append('=')
								.append(URLEncoder.encode(value, "UTF-8"));
					}
				} catch (UnsupportedEncodingException e) {
				}
			}
			ce.fetched = false;
		}
		// Trims the trailing comma; with no entries the map is just "{}".
		if (lastTimeBuilder.charAt(lastTimeBuilder.length() - 1) == ',') {
			lastTimeBuilder.deleteCharAt(lastTimeBuilder.length() - 1);
		}
		lastTimeBuilder.append('}');

		String checksum = sign(body.toString());

		(new Preferences("wic_lt")).putString(lastTimeBuilder
				.toString());

		ReportThread thread = new ReportThread(checksum);
		thread.start();

		// The upload is marked as soon as the thread starts, not when it completes.
		UploadGate.markUploaded(packageName);
	}

	static String getConfigUrl() {
		// Plain http is chosen only when there is no connection and CommonUtil prefers plain http;
		// otherwise https is used.
		if ((!networkConnected) && (CommonUtil.preferPlainHttp())) {
			return "http://r.adservice.example/config";
		}
		return "https://r.adservice.example/config";
	}

	static String getCommitEndpoint() {
		if ((!networkConnected) && (CommonUtil.preferPlainHttp())) {
			return "http://" + commitUrl;
		}
		return "https://" + commitUrl;
	}

	static void scheduleUpdate() {
		AlarmManager am = (AlarmManager) appContext
				.getSystemService("alarm");
		if (am != null) {
			Intent i = new Intent("com.wiyun.common.update");
			i.setFlags(1073741824);
			PendingIntent pending = PendingIntent.getBroadcast(appContext,
					0, i, 268435456);
			// The first alarm fires at the current elapsed realtime, then every
			// updateIntervalMillis. Each alarm delivers the update broadcast that init registered
			// networkReceiver for.
			am.setRepeating(2, SystemClock.elapsedRealtime(),
					updateIntervalMillis, pending);
		}
	}
}
