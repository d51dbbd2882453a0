/*
 * Confirm button of the unbind dialog: starts an UnbindThread for the badge and its button, so the
 * request runs off the UI thread and the result comes back through the adapter's handler.
 */
package com.brasanix.share.android.activity.adapter;

import android.content.DialogInterface;
import android.widget.Button;

import com.brasanix.android.model.Badge;

final class UnbindConfirmListener implements DialogInterface.OnClickListener {
	final ItemClickListener owner;
	private final Badge item;
	private final Button button;
	
	UnbindConfirmListener(ItemClickListener owner, Badge item, Button button) {
		this.owner = owner;
		this.item = item;
		this.button = button;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new UnbindThread(this, item, button).start();
	}
}
