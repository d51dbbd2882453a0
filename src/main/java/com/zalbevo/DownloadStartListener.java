/*
 * Handles a download started from the offer WebView by turning the link's query parameters into a
 * DownloadTask. Without an SD card it only shows a toast. The first call also starts
 * ZalbevoOfferHelpService, guarded by the activity's marked flag. If the package already has a
 * launch intent, the app is opened, and when PendingPackages lists it, the task is tracked once in
 * launchedTasks. Otherwise the task goes onto downloadQueue unless its adId is already in
 * queuedAdIds. Any exception is swallowed, so a malformed link ends silently with no message.
 */
package com.zalbevo;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.DownloadListener;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;

final class DownloadStartListener implements DownloadListener
{
	DownloadStartListener(ZalbevoOfferActivity activity)
	{
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength)
	{
		try
		{
			if (StorageUtil.getSdCardPath() == null)
			{
				ZalbevoOfferActivity.showToast("\u65E0SD\u5361\uFF01");
				return;
			}
			if (ZalbevoOfferActivity.marked == false)
			{
				ZalbevoOfferActivity.setMarked();
				Intent intent = new Intent(activity, ZalbevoOfferHelpService.class);
				activity.startService(intent);
			}
			HashMap map = ZalbevoOfferActivity.parseQueryParams(url);
			// String.valueOf turns a missing parameter into the text "null", so every field below
			// is non-null even when the link lacks that parameter.
			final String packName = (new StringBuilder(String.valueOf((String) map.get("pack_name")))).toString();
			final String adId = (new StringBuilder(String.valueOf((String) map.get("ad_id")))).toString();
			final String activeTime = (new StringBuilder(String.valueOf((String) map.get("active_time")))).toString();
			final String down = (new StringBuilder(String.valueOf((String) map.get("down")))).toString();
			final String addKj = (new StringBuilder(String.valueOf((String) map.get("add_kj")))).toString();
			final String adName = (new StringBuilder(String.valueOf((String) map.get("ad_name")))).toString();
			final String setupTips = (new StringBuilder(String.valueOf((String) map.get("setup_tips")))).toString();
			final String befourTips = (new StringBuilder(String.valueOf((String) map.get("befour_tips")))).toString();
			final String cate = (new StringBuilder(String.valueOf((String) map.get("cate")))).toString();
			final String decodeAdName = URLDecoder.decode(adName, "utf-8");
			final String decodeBefourTips = URLDecoder.decode(befourTips, "utf-8");
			final String decodeSetupTips = URLDecoder.decode(setupTips, "utf-8");
			final String decodeCate = URLDecoder.decode(cate, "utf-8");
			String finalSetupTips = decodeSetupTips;
			// A tip value of "00" means no tip and is stored as null.
			if (decodeSetupTips != null && decodeSetupTips.equals("00"))
			{
				finalSetupTips = null;
			}
			String finalBefourTips = decodeBefourTips;
			if (decodeBefourTips != null && decodeBefourTips.equals("00"))
			{
				finalBefourTips = null;
			}
			// A missing or non-numeric active_time, such as the text "null", falls back to 0.
			int iActiveTime = 0;
			try
			{
				iActiveTime = Integer.parseInt(activeTime);
			} catch (NumberFormatException nfe)
			{
				iActiveTime = 0;
			}
			final DownloadTask downTask = new DownloadTask(packName, adId, url,
					iActiveTime, down, addKj);
			downTask.adName = decodeAdName;
			downTask.tipMessage = finalSetupTips;
			downTask.downloadTip = finalBefourTips;
			downTask.type = decodeCate;
			PackageManager pm = ZalbevoOfferActivity.activity.getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(packName);
			if(intent!=null)
			{
				if (PendingPackages.getPackages().contains(packName))
				{
					downTask.startTime = System.currentTimeMillis();
					// Counts existing launchedTasks for this package so that a second click adds
					// no duplicate entry.
					int k = 0;
					for (Iterator iterator = ZalbevoOfferHelpService.launchedTasks.iterator(); iterator.hasNext();)
					{
						if (((DownloadTask)iterator.next()).packageName.equals(downTask.packageName))
						{
							k++;
						}
					}

					if (k <= 0)
					{
						ZalbevoOfferHelpService.launchedTasks.add(downTask);
						PendingPackages.addPackage(downTask.packageName);
					}
					ZalbevoOfferActivity.activity.startActivity(intent);
				}
				else
				{
					ZalbevoOfferActivity.activity.startActivity(intent);
				}
			}
			else
			{
				// queuedAdIds keeps the adId after a successful download, so this branch also
				// refuses offers that have already finished.
				if (ZalbevoOfferHelpService.queuedAdIds.contains(adId))
				{
					ZalbevoOfferActivity.showToast((new StringBuilder(String.valueOf(downTask.adName)))
							.append(" \u5DF2\u52A0\u5165\u4E0B\u8F7D\u4EFB\u52A1\u4E2D\u6216\u5DF2\u4E0B\u8F7D\u5B8C\u6210\uFF01").toString());
				}
				else
				{
					ZalbevoOfferHelpService.queuedAdIds.add(adId);
					ZalbevoOfferActivity.showToast((new StringBuilder(String.valueOf(downTask.adName))).append("\u5DF2\u52A0\u5165\u4E0B\u8F7D\u961F\u5217...\u8BF7\u7A0D\u5019...")
							.toString());
					// The package is marked pending before queuing, so a click after it is
					// installed takes the launchedTasks branch above.
					PendingPackages.addPackage(downTask.packageName);
					ZalbevoOfferHelpService.downloadQueue.add(downTask);
				}
			}
		} catch (Exception exception)
		{
		}
	}

	final ZalbevoOfferActivity activity;
}
