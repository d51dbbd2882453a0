/*
 * Reads and writes download records, held as Topic objects keyed by id, by forwarding each call to
 * the DownloadAppDb instance fetched from the stored context on every call.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.api2.AppDownloadDao;
import com.brasanix.android.cache.DownloadAppDb;
import com.brasanix.android.model.Topic;

/**
 * 
 * Works as a DAO.
 * 
 */
public final class AppDownloadDaoImpl implements AppDownloadDao {

	private Context context;

	public AppDownloadDaoImpl(Context context) {
		this.context = context;
	}

	@Override
	public final Topic getAppDownload(int id) {
		return DownloadAppDb.getInstance(context).getDownloadApp(id);
	}

	@Override
	public final void saveAppDownload(Topic topic, boolean cacheImage) {
		DownloadAppDb db = DownloadAppDb.getInstance(context);
		db.saveDownloadApp(topic, cacheImage);
	}
}
