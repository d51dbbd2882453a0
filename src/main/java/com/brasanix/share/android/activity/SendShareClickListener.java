package com.brasanix.share.android.activity;

import android.view.View;

final class SendShareClickListener implements View.OnClickListener {
	final MCShareAppActivity activity;

	SendShareClickListener(MCShareAppActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.send();
	}
}
