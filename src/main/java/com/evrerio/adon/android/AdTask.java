package com.evrerio.adon.android;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONObject;

/** Runs one of the banner's server calls off the main thread; the ad request ends in c. */
final class AdTask extends AsyncTask {
	static final int REQUEST = 0;
	static final int IMPRESSION = 1;
	static final int CLICKS = 2;

	final k owner;
	final int kind;

	AdTask(k owner, int kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		try {
			if (kind == REQUEST) {
				return owner.requestAd();
			} else if (kind == IMPRESSION) {
				owner.reportImpression();
			} else {
				owner.sendClicks();
			}
		} catch (Exception e) {
			Log.e("SDK", "ad call " + kind + " failed: " + e.getMessage());
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object reply) {
		if (kind != REQUEST) {
			return;
		}
		try {
			if (reply != null) {
				owner.show((JSONObject) reply);
				if (owner.listener != null) {
					owner.listener.b();
				}
				return;
			}
		} catch (Exception e) {
			Log.e("SDK", "ad reply unreadable: " + e);
		}
		if (owner.listener != null) {
			owner.listener.a();
		}
	}
}
