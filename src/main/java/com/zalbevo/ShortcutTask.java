/*
 * Timer task for a finished offer. It adds a home-screen shortcut when the host app holds
 * INSTALL_SHORTCUT and the offer's addShortcut is "true", then launches the stored intent through
 * ZalbevoOfferActivity in every case.
 */
package com.zalbevo;

import android.content.Intent;

import java.util.TimerTask;

final class ShortcutTask extends TimerTask
{
	public final void run()
	{
		try
		{
			// A null addShortcut or any error while making the shortcut is caught here, so the
			// launch below still runs.
			if (service.getPackageManager().checkPermission("com.android.launcher.permission.INSTALL_SHORTCUT", service.getPackageName()) == 0 && offer.addShortcut.equals("true"))
			{
				ZalbevoOfferHelpService.createShortcut(service, offer.packageName);
			}
		} catch (Exception exception)
		{
		}
		
		ZalbevoOfferActivity.getInstance().launchIntent(intent);
	}

	ShortcutTask(ZalbevoOfferHelpService dianjoyofferhelpservice,
			DownloadTask downloadtask, Intent intent)
	{
		super();
		this.service = dianjoyofferhelpservice;
		this.offer = downloadtask;
		this.intent = intent;
	}

	final ZalbevoOfferHelpService service;
	private final DownloadTask offer;
	private final Intent intent;
}
