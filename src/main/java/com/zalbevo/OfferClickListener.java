/*
 * Click handler that forwards every click to OfferActions.openOffer with the ZalbevoOfferActivity
 * it was built with.
 */
package com.zalbevo;

import android.view.View;

final class OfferClickListener implements android.view.View.OnClickListener
{
	OfferClickListener(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		OfferActions.openOffer(activity);
	}

	final ZalbevoOfferActivity activity;
}
