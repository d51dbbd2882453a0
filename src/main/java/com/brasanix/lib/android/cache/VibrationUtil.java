/*
 * Fetches the system vibrator service and passes it an empty pattern with repeat index -1, meaning
 * no repeat.
 */
package com.brasanix.lib.android.cache;

import android.content.Context;
import android.os.Vibrator;

public final class VibrationUtil {

	public static void vibrate2(Context context) {
		Vibrator vibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		long[] pattern = {};
		vibrator.vibrate(pattern, -1);
	}
}
