/*
 * Click handler that finishes the ZalbevoOfferActivity it was built with, which closes that
 * screen.
 */
package com.zalbevo;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener
{
	CloseClickListener(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}

	final ZalbevoOfferActivity activity;
}
