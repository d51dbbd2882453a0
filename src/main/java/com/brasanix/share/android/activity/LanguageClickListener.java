package com.brasanix.share.android.activity;

import android.view.View;

/**
 * The language button (null) opens or closes the language box; a language's button lists that
 * language's sites.
 */
final class LanguageClickListener implements View.OnClickListener {
	final MCShareBindSitesActivity activity;
	private final String[] language;

	LanguageClickListener(MCShareBindSitesActivity activity, String[] language) {
		this.activity = activity;
		this.language = language;
	}

	@Override
	public final void onClick(View v) {
		if (language == null) {
			activity.languageBox.setVisibility(activity.languageBox.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		} else {
			activity.languageBox.setVisibility(View.GONE);
			activity.lan = language[0];
			activity.cty = language[1];
			activity.loadSites();
		}
	}
}
