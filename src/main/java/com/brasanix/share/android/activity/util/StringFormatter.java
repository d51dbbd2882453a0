/*
 * Loads a string resource and replaces each {i} with args[i], so "{0} of {1}" with ["2","5"] gives
 * "2 of 5".
 */
package com.brasanix.share.android.activity.util;

import android.content.Context;

public final class StringFormatter {
	public static String formatString(int resId, String[] args, Context context) {
		String s = context.getResources().getString(resId);
		for (int i = 0; i < args.length; i++) {
			String temp = "{" + i + "}";
			s = s.replace(temp, args[i]);
		}
		return s;
	}
}
