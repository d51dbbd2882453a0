// Stand-in for the AdChina SDK (com.adchina.android.ads), which no registry serves: a banner view
// that shows a plain placeholder and calls the listener set on AdEngine. It fetches nothing.
package com.adchina.android.ads.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.adchina.android.ads.AdEngine;
import com.adchina.android.ads.AdListener;

public class AdView extends TextView {
	private final String adSpaceId;

	public AdView(Context context, String adSpaceId, boolean autoRefresh, boolean showBanner) {
		super(context);
		this.adSpaceId = adSpaceId;
		setText("AdChina " + adSpaceId);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(0xffc62828);
	}

	/** Received once attached; without an ad space id, failed. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		AdListener listener = AdEngine.getAdListener();
		if (listener == null) {
			return;
		}
		if (adSpaceId == null || adSpaceId.length() == 0) {
			listener.onFailedToReceiveAd(this);
		} else {
			listener.onReceiveAd(this);
		}
	}
}
