/*
 * Keeps the index fixed when the dialog was built and, on click, asks AutoQuery to show the result
 * page for that index.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

final class SelectionConfirmListener implements DialogInterface.OnClickListener {
	private final int index;

	final AutoQuery owner;

	SelectionConfirmListener(AutoQuery owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AutoQuery.showResultPage(owner, index);
	}
}
