package com.wiyun.common.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.wiyun.common.Analytics;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The statistics that reports and requests carry, by key: pkg (package), avc / avn (app version
 * code / name), v / vs (system version / SDK level), pf (platform), l / cc (language / country),
 * n (network type), ts (time).
 */
public final class ConfigRegistry {

	private static final Map<String, ConfigEntry> entries = new LinkedHashMap<String, ConfigEntry>();

	public static void init() {
		entries.clear();
		for (String key : new String[] { "pkg", "avc", "avn", "v", "vs", "pf" })
			entries.put(key, new ConfigEntry(key, Long.MAX_VALUE));
		for (String key : new String[] { "l", "cc", "n" })
			entries.put(key, new ConfigEntry(key, 60000L));
		entries.put("ts", new ConfigEntry("ts", 0));
	}

	public static Map<String, ConfigEntry> getEntries() {
		return entries;
	}

	/** The current value of a statistic, null when there is none. */
	public static String getValue(String key) {
		ConfigEntry entry = entries.get(key);
		if (entry == null)
			return null;
		entry.refreshIfStale(System.currentTimeMillis());
		return entry.getString();
	}

	public static int getInt(String key) {
		try {
			return Integer.parseInt(getValue(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static void refreshAll() {
		long now = System.currentTimeMillis();
		for (ConfigEntry entry : entries.values())
			entry.refresh(now);
	}

	static String read(String key) {
		Context context = Analytics.getContext();
		if ("pkg".equals(key))
			return context.getPackageName();
		if ("avc".equals(key) || "avn".equals(key)) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				return "avc".equals(key) ? String.valueOf(info.versionCode) : info.versionName;
			} catch (Exception e) {
				return null;
			}
		}
		if ("v".equals(key))
			return Build.VERSION.RELEASE;
		if ("vs".equals(key))
			return String.valueOf(Build.VERSION.SDK_INT);
		if ("pf".equals(key))
			return "android";
		if ("l".equals(key))
			return Locale.getDefault().getLanguage();
		if ("cc".equals(key))
			return Locale.getDefault().getCountry();
		if ("n".equals(key)) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
			NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
			return info == null ? null : info.getTypeName();
		}
		if ("ts".equals(key))
			return String.valueOf(System.currentTimeMillis());
		return null;
	}
}
