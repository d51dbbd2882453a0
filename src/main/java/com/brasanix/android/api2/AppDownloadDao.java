/*
 * Reads and saves download Topic records by id. AppDownloadDaoImpl backs this with DownloadAppDb.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.Topic;

/**
 * 
 * Works as a DAO.
 * 
 */
public interface AppDownloadDao {
	Topic getAppDownload(int topicId);

	void saveAppDownload(Topic records, boolean b);
}
