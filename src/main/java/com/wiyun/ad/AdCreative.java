package com.wiyun.ad;

import android.graphics.Bitmap;

/** One spot ad as its intent describes it. */
final class AdCreative {
	Bitmap logoBitmap;
	String resId;
	String logoUrl;
	String clickMime;
	String mainResUrl;
	String clickUrl;
	int resType;
	String notifyUrl;
	String planId;
	String id;
	String random;
}
