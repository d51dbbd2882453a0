// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads), which no registry serves: a banner view
// that shows a plain placeholder and calls the listener the app hands it. It fetches nothing.
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private static String appSid;
	private static String appSec;
	private AdViewListener listener;

	public AdView(Context context, AdType type) {
		super(context);
		setText("百度广告 " + type);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xff1e5ad2);
	}

	public static void setAppSid(String sid) {
		appSid = sid;
	}

	public static void setAppSec(String sec) {
		appSec = sec;
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	/** Shown once attached: ready, shown and switched to this ad; without app keys, failed. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener == null) {
			return;
		}
		if (appSid == null || appSec == null) {
			listener.onAdFailed("no app sid or sec");
			return;
		}
		listener.onAdReady();
		listener.onAdShow();
		listener.onAdSwitch();
	}
}
