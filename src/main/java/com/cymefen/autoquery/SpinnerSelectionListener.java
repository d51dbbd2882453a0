/*
 * Passes selection events, with the selected position, and empty selections to AutoQuery's static
 * handlers, so the selection logic stays in AutoQuery.
 */
package com.cymefen.autoquery;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

	final AutoQuery owner;

	SpinnerSelectionListener(AutoQuery owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position,
			long id) {
		AutoQuery.handleItemSelected(owner, parent, position);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		AutoQuery.handleNothingSelected(owner, parent);
	}
}
