/*
 * Handles result messages for the owner: it closes any open progress dialog, then code 2 shows an
 * error dialog with the message text, and codes 3 and 4 pass the string to the owner's two
 * HTML-loading methods.
 */
package com.cymefen.autoquery;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class ResultHandler extends Handler {
	final QueryContext owner;

	ResultHandler(QueryContext helper) {
		this.owner = helper;
	}

	@Override
	public final void handleMessage(Message msg) {
		Log.d("AUTO", "message type = " + msg.what);
		// Dismissal happens before the switch, so the dialog closes even for codes that are
		// ignored.
		if (owner.progressDialog != null)
			owner.progressDialog.dismiss();
		// Codes 2 to 4 cast obj to String, so senders must attach a String; any other code does
		// nothing more.
		switch (msg.what) {
		case 2:
			//Error messages
			QueryContext.showErrorDialog(owner, (String) msg.obj);
			break;
		case 3:

			QueryContext.loadHtml(owner, (String) msg.obj);
			break;
		case 4:
			QueryContext.loadHtmlPage(owner, (String) msg.obj);
			break;
		default:
			break;
		}
	}
}
