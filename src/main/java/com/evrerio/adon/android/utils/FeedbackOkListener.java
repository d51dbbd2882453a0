package com.evrerio.adon.android.utils;

public final class FeedbackOkListener {

	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
