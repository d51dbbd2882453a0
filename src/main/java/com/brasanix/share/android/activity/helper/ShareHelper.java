/*
 * Starts MCShareAppActivity with the share text, share URL and SMS URL as extras under the keys
 * shareContent, shareUrl and smsUrl.
 */
package com.brasanix.share.android.activity.helper;

import android.content.Context;
import android.content.Intent;

import com.brasanix.share.android.activity.MCShareAppActivity;

import java.io.File;

public final class ShareHelper {
	/**
	 * With the "/" separator this is "/brasanix/share/", the same value that BitmapCache defines.
	 */
	public static final String SHARE_DIR = File.separator + "brasanix" + File.separator + "share" + File.separator;
	
	public static void share(String shareContent, String shareUrl, String smsUrl, Context context) {
		Intent intent = new Intent(context, MCShareAppActivity.class);
		intent.putExtra("shareContent", shareContent);
		intent.putExtra("shareUrl", shareUrl);
		intent.putExtra("smsUrl", smsUrl);
		context.startActivity(intent);
	}
}
