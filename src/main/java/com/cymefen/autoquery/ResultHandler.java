package com.cymefen.autoquery;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Handles query results posted back to the helper and routes them by message code.
 */
final class ResultHandler extends Handler {
	final WebQueryHelper owner;

	ResultHandler(WebQueryHelper helper) {
		this.owner = helper;
	}

	@Override
	public final void handleMessage(Message msg) {
		Log.d("AUTO", "message type = " + msg.what);
		if (owner.dialog != null)
			owner.dialog.dismiss();
		// Codes used here: 2 shows an error text, 3 goes to processForcast, 4 goes to
		// processResult. For all three, obj must be a String or the cast throws.
		switch (msg.what) {
		case 2:
			//Error messages
			owner.showMsg((String) msg.obj);
			break;
		case 3:

			owner.processForcast((String) msg.obj);
			break;
		case 4:
			owner.processResult((String) msg.obj);
			break;
		default:
			break;
		}
	}
}
