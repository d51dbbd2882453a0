/*
 * Holds its QueryContext owner and ignores clicks, so a dialog button given this listener only has
 * the dialog's own default effect.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

/**
 * An {@link DialogInterface.OnClickListener} that does nothing.
 */
final class NoOpOwnerListener implements DialogInterface.OnClickListener {

	final QueryContext owner;

	NoOpOwnerListener(QueryContext owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
