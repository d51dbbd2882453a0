/*
 * Reads, lists, saves and deletes UserProfile records by id, and each write reports success as a
 * boolean.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.UserProfile;

import java.util.List;

/**
 * 
 * Works as a DAO.
 * 
 */
public interface DownloadRecordDao {
	UserProfile getRecord(int id);

	List getRecords();

	boolean saveRecord(UserProfile record);
	
	boolean deleteRecord(int id);
}
