package com.lanroren.ad.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** 应用墙的本地文件：下载的APK与图片都放在StoragePaths.appCacheDir下 */
public final class ImageCache
{
	/** 新建下载文件（已有的先删除），建不成时为null */
	public static File getDownloadFile(String savePath)
	{
		File file = new File(StoragePaths.appCacheDir, savePath);
		File dir = file.getParentFile();
		if (!dir.isDirectory() && !dir.mkdirs())
		{
			return null;
		}
		try
		{
			if (file.exists())
			{
				file.delete();
			}
			return file.createNewFile() ? file : null;
		}
		catch (IOException e)
		{
			AppLog.error("新建下载文件失败:" + file);
			return null;
		}
	}

	public static void installApk(Activity activity, File apkFile)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	/** 以地址的最后一段为文件名保存图片 */
	public static void saveBitmap(Bitmap bitmap, String url)
	{
		if (bitmap == null || url == null)
		{
			return;
		}
		File file = new File(StoragePaths.appCacheDir, url.substring(url.lastIndexOf('/') + 1));
		file.getParentFile().mkdirs();
		FileOutputStream out = null;
		try
		{
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		catch (IOException e)
		{
			AppLog.error("保存图片失败:" + file);
		}
		finally
		{
			if (out != null)
			{
				try
				{
					out.close();
				}
				catch (IOException e)
				{
				}
			}
		}
	}
}
