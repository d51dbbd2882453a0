// Stand-in for the Youmi ads SDK (net.youmi.android), which no registry serves: a banner view that
// shows a plain placeholder and calls the listener the app hands it. It fetches nothing.
package net.youmi.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private b listener;

	public AdView(Context context) {
		super(context);
		setText("有米广告 " + a.appId);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xff2e7d32);
	}

	public void a(b listener) {
		this.listener = listener;
	}

	/** Received once attached, when the SDK was started with an app id and secret. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (listener != null && a.appId != null && a.appSecret != null) {
			listener.a();
		}
	}
}
