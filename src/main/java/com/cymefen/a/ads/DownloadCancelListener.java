/*
 * Handles the prompt's negative button by finishing the prompt's activity without downloading
 * anything.
 */
package com.cymefen.a.ads;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private final DownloadPrompt prompt;

	DownloadCancelListener(DownloadPrompt paramDownloadPrompt) {
		this.prompt = paramDownloadPrompt;
	}

	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.prompt.activity.finish();
	}
}
