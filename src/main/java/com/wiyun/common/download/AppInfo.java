/*
 * Mutable record for one downloadable app: display text, icon, package name, version code and
 * extra JSON. PackageTracker.download receives it.
 */
package com.wiyun.common.download;

import android.graphics.Bitmap;

import org.json.JSONObject;

public final class AppInfo {
	String url;
	String category;
	String subtitle;
	String title;
	String iconUrl;
	String description;
	String buttonText;
	String packageName;
	String source;
	String tag;
	String label;
	boolean clickable;
	boolean visible;
	int sortIndex;
	int versionCode;
	Bitmap icon;
	JSONObject extras;
}
