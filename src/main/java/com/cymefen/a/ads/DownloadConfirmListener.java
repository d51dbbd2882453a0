/*
 * Handles the prompt's positive button: shows the progress dialog, then starts a new thread
 * running ApkDownloader with the prompt's handler, so the dialog is closed when that download ends
 * or fails.
 */
package com.cymefen.a.ads;

import android.content.DialogInterface;

final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private final DownloadPrompt prompt;

	DownloadConfirmListener(DownloadPrompt paramDownloadPrompt) {
		this.prompt = paramDownloadPrompt;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// The dialog is shown here, on the UI thread, because the download thread reports back
		// only through the handler.
		this.prompt.progressDialog.show();
		this.prompt.downloader = new ApkDownloader(
				this.prompt.activity,
				"http://ad.vendor.example:7500/ad/download/AppMajiangNew-67-xyad.apk",
				this.prompt.handler);
		new Thread(this.prompt.downloader).start();
	}
}
