package com.brasanix.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The server's and the caches' time text, "yyyy/MM/dd HH:mm" as DateFormatter writes it.
 */
public final class DateUtil {

	/** null when the text is not such a time. */
	public static Date parseDate(String text) {
		try {
			return new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
