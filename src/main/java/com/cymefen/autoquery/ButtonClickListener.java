/*
 * Forwards each view click, with its owner, to the static AutoQuery.handleClick, so the click
 * logic stays in AutoQuery.
 */
package com.cymefen.autoquery;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
	final AutoQuery owner;

	ButtonClickListener(AutoQuery owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		AutoQuery.handleClick(owner, v);
	}

}
