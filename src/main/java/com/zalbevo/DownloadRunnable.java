/*
 * Handles one queued APK offer for ZalbevoOfferHelpService. It names the file after the package
 * and checks that the target stays inside the SD card download folder. It then opens the URL to
 * confirm the server answers, hands the transfer to a DownloadNotifier thread, and asks
 * ZalbevoOfferActivity to install. It assumes its offer sits at the head of downloadQueue, because
 * every exit removes index 0 and calls resetDownloading so the service can start the next item. A
 * failure also drops the adId from queuedAdIds so the offer can be queued again; success keeps the
 * adId and moves the offer to downloadedTasks.
 */
package com.zalbevo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

final class DownloadRunnable implements Runnable
{
	public final void run()
	{
		HttpURLConnection httpurlconnection;
		InputStream inputstream;
		File file;
		httpurlconnection = null;
		inputstream = null;
		file = null;
		try
		{
			// The file name is always the package name plus ".apk"; for example,
			// "com.example.game" gives "com.example.game.apk".
			offer.fileName = (new StringBuilder(String.valueOf(offer.packageName))).append(".apk").toString();
			String storagePath = StorageUtil.getSdCardPath();
			if (storagePath == null)
			{
				ZalbevoOfferHelpService.queuedAdIds.remove(offer.adId);
				ZalbevoOfferHelpService.downloadQueue.remove(0);
				ZalbevoOfferHelpService.resetDownloading(service);
				return;
			}
			File downloadDir = new File((new StringBuilder(String.valueOf(storagePath)))
					.append("/download").toString());
			if (!downloadDir.exists())
			{
				downloadDir.mkdirs();
			}
			file = new File((new StringBuilder(String.valueOf(storagePath)))
					.append("/download").toString(), offer.fileName);
			// Canonical paths resolve ".." segments, so a package name such as "../x" lands
			// outside the folder, throws, and ends in the catch block's cleanup.
			if (!isInsideDirectory(downloadDir, file))
			{
				throw new IOException("Invalid file name: " + offer.fileName);
			}
			URL url = new URL(offer.downloadUrl);
			httpurlconnection = (HttpURLConnection) url.openConnection();
			httpurlconnection.connect();
			// A status of 400 or more counts as failure; the finally block still closes the
			// connection on this early return.
			if (httpurlconnection.getResponseCode() >= 400)
			{
				ZalbevoOfferActivity
						.showToast((new StringBuilder(String.valueOf(offer.adName)))
								.append("\u4E0B\u8F7D\u5931\u8D25....").toString());
				ZalbevoOfferHelpService.queuedAdIds.remove(offer.adId);
				ZalbevoOfferHelpService.downloadQueue.remove(0);
				ZalbevoOfferHelpService.resetDownloading(service);
				return;
			} else
			{
				inputstream = httpurlconnection.getInputStream();
				ZalbevoOfferActivity
						.showToast((new StringBuilder(String.valueOf(offer.adName)))
								.append("\u5F00\u59CB\u4E0B\u8F7D...\u8BF7\u7A0D\u5019...")
								.toString());
				if (inputstream != null)
				{
					(new DownloadNotifier(service, offer.downloadUrl, 
							(new StringBuilder(String.valueOf(offer.adName)))
							.append(",\u5F00\u59CB\u4E0B\u8F7D!").toString(), 
							offer.adName, "\u6B63\u5728\u4E0B\u8F7D ! ", offer.fileName))
							.start();
					// The stream opened here only confirms that the response has a body; it is
					// closed before DownloadNotifier, which is given the URL, starts.
					inputstream.close();
				}
				httpurlconnection.disconnect();
				Thread.sleep(100L);
				String packageName;
				try
				{
					// The package name read from the APK replaces the one taken from the offer
					// link; if the read fails, the offer keeps its original name.
					HashMap apkInfo = ZalbevoOfferHelpService.getApkInfo(service,
							(new StringBuilder(String.valueOf(storagePath))).append(
									"/download/").append(offer.fileName).toString());
					packageName = (String) apkInfo.get("packageName");
					offer.packageName = packageName;
				} catch (Exception ignored)
				{
				}
			}
		} catch (Exception exception)
		{
			
			ZalbevoOfferHelpService.queuedAdIds.remove(offer.adId);
			ZalbevoOfferHelpService.downloadQueue.remove(0);
			ZalbevoOfferHelpService.resetDownloading(service);
			return;
		}
		finally
		{
			if (httpurlconnection != null)
			{
				httpurlconnection.disconnect();
			}
			if (inputstream != null)
			{
				try
				{
					inputstream.close();
				} catch (IOException ioexception)
				{
					ioexception.printStackTrace();
				}
			}
		}
		// Reached only when no exception occurred; the startTime and lastInstallTime set here
		// drive TaskMonitorTask's re-prompt and expiry timers.
		ZalbevoOfferActivity.getInstance().installApk(file, offer);
		offer.startTime = System.currentTimeMillis();
		offer.lastInstallTime = offer.startTime;
		ZalbevoOfferHelpService.downloadedTasks.add(offer);
		ZalbevoOfferHelpService.downloadQueue.remove(0);
		ZalbevoOfferHelpService.resetDownloading(service);
	}

	private static boolean isInsideDirectory(File dir, File file) throws IOException
	{
		String dirPath = dir.getCanonicalPath();
		String filePath = file.getCanonicalPath();
		// Adding the trailing separator stops a sibling such as "/sdcard/download2" from matching
		// "/sdcard/download".
		return filePath.startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator);
	}

	DownloadRunnable(ZalbevoOfferHelpService dianjoyofferhelpservice,
			DownloadTask downloadtask)
	{
		this.service = dianjoyofferhelpservice;
		this.offer = downloadtask;
	}

	final ZalbevoOfferHelpService service;
	private final DownloadTask offer;
}
