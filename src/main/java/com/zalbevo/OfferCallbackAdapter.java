package com.zalbevo;

import android.content.Intent;

import java.io.File;

final class OfferCallbackAdapter implements OfferCallback
{
	OfferCallbackAdapter(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void installApk(File file, DownloadTask task)
	{
		ZalbevoOfferActivity.promptInstall(file, task);
	}

	public final void launchIntent(Intent intent)
	{
		activity.startIntent(intent);
	}

	final ZalbevoOfferActivity activity;
}
