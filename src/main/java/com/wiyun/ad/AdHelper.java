package com.wiyun.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Locale;

final class AdHelper {

	private static final String[] KEYS = { "spot_ad_open", "spot_ad_download", "spot_ad_repeat", "spot_ad_continue", "spot_ad_countdown" };
	private static final String[] CHINESE = { "打开", "下载", "重播", "继续", "%d秒" };
	private static final String[] ENGLISH = { "Open", "Download", "Replay", "Continue", "%d s" };

	/** The ads' text for a key, in Chinese or English by the locale. */
	static String getText(String key) {
		String[] texts = "zh".equalsIgnoreCase(Locale.getDefault().getLanguage()) ? CHINESE : ENGLISH;
		for (int i = 0; i < KEYS.length; i++) {
			if (KEYS[i].equals(key))
				return texts[i];
		}
		return null;
	}

	static Bitmap decodeBitmap(byte[] data, int length) {
		return BitmapFactory.decodeByteArray(data, 0, length);
	}
}
