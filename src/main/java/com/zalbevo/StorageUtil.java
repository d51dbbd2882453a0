package com.zalbevo;

import android.os.Environment;

final class StorageUtil
{
	// SD卡已挂载时返回其路径, 否则为null
	static String getSdCardPath()
	{
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return null;
		return Environment.getExternalStorageDirectory().getPath();
	}
}
