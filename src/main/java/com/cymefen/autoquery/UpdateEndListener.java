/*
 * Receives the update-check result and closes the AutoQuery activity when the check fails; on
 * success it only logs.
 */
package com.cymefen.autoquery;

import android.util.Log;

final class UpdateEndListener implements UpdateCallback {
	final AutoQuery queryActivity;

	UpdateEndListener(AutoQuery query) {
		this.queryActivity = query;
	}

	@Override
	public final void onCheckResult(boolean success) {
		Log.e("endUpdata", "endUpdata" + success);
		if (!success) {
			queryActivity.finish(); //quit AutoQuery
		}
	}
}
