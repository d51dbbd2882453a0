/*
 * Handles the skip button of the update dialog. With update flag 2, skipping is refused: another
 * dialog appears, and its button reports false through CancelUpdateListener. With any other flag,
 * the latest version is stored as max in the upcheck preferences and the callback receives true.
 */
package com.cymefen.autoquery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;


final class SkipUpdateListener implements DialogInterface.OnClickListener {
final UpdateChecker owner;

	SkipUpdateListener(UpdateChecker owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (com.cymefen.update.UpdateChecker.updateFlag == 2) {
			Log.e("backData","backData:"+4);
			final AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
			builder.setTitle("\u8b66\u544a\uff0c\u4f60\u9000\u51fa\u5f3a\u5236\u66f4\u65b0");
			builder.setMessage("由于你退出强制更新，程序即将退出！");
			builder.setPositiveButton("确定",new CancelUpdateListener(this.owner));
			builder.show();
		} else {
			SharedPreferences sp = this.owner.context.getSharedPreferences("upcheck", Context.MODE_PRIVATE);
			// UpdateCheckCallback offers an update only when the latest version exceeds this
			// stored max, so the skipped version is not offered again.
			sp.edit().putInt("max", com.cymefen.update.UpdateChecker.latestVersion).commit();
			Log.e("backData","backData:"+5);
			this.owner.callback.onCheckResult(true);
		}
	}
}
