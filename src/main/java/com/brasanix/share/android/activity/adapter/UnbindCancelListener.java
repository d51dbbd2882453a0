/*
 * Cancel button of the unbind dialog; it does nothing, and the dialog closes on its own.
 */
package com.brasanix.share.android.activity.adapter;

import android.content.DialogInterface;

final class UnbindCancelListener implements DialogInterface.OnClickListener {
	final ItemClickListener owner;
	
	UnbindCancelListener(ItemClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {}
}
