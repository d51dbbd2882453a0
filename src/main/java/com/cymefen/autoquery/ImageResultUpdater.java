/*
 * Runs on the UI thread after ImageLoadTask and reads the bitmap it left on the owner: a bitmap is
 * shown and the panel resized, while null gives a busy-server toast and the default input.
 * Progress is dismissed either way.
 */
package com.cymefen.autoquery;

import android.util.Log;
import android.widget.Toast;

final class ImageResultUpdater implements Runnable {
	final ImageLoadTask task;

	ImageResultUpdater(ImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.owner.captchaBitmap != null) {
			Log.e("bit map", "not null");
			task.owner.captchaImage.setImageBitmap(task.owner.captchaBitmap);
			AutoQuery.dismissProgress(task.owner);
			AutoQuery.resizePanel(task.owner, task.owner.visibleTextRows,
					task.owner.visibleButtonRows);
		} else {
			Log.e("bit map", "null");
			AutoQuery.dismissProgress(task.owner);
			Toast.makeText(task.owner, "服务器繁忙！请稍后再试。", Toast.LENGTH_LONG).show();
			AutoQuery.showDefaultInput(task.owner);
		}
	}
}
