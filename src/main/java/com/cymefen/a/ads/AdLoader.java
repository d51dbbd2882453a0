package com.cymefen.a.ads;

import android.app.Activity;

/**
 * Created by the activity at its start, before the banner rotation.
 */
public final class AdLoader {
	final Activity activity;

	public AdLoader(Activity paramActivity) {
		this.activity = paramActivity;
	}
}
