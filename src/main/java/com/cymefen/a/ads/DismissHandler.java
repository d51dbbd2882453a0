/*
 * Closes the download progress dialog on any message, because ApkDownloader sends 0 both after a
 * finished download and after an error.
 */
package com.cymefen.a.ads;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
	private final DownloadPrompt prompt;

	DismissHandler(DownloadPrompt paramDownloadPrompt) {
		this.prompt = paramDownloadPrompt;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		super.handleMessage(paramMessage);
		this.prompt.progressDialog.cancel();
	}
}
