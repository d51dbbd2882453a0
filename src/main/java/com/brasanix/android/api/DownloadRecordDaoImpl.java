/*
 * Stores UserProfile records in RecentChatCache behind the record DAO interface. Every call
 * fetches the cache instance from the stored context, and listing returns the records in a set
 * order.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.api2.DownloadRecordDao;
import com.brasanix.android.cache.RecentChatCache;
import com.brasanix.android.model.UserProfile;

import java.util.Collections;
import java.util.List;

/**
 * 
 * Works as a DAO.
 * 
 */
public final class DownloadRecordDaoImpl implements DownloadRecordDao {
	
	private Context context;
	
	public DownloadRecordDaoImpl(Context context) {
		this.context = context;
	}

	@Override
	public final UserProfile getRecord(int id) {
		return RecentChatCache.getInstance(context).getRecentChatUser(id);
	}

	@Override
	public final List getRecords() {
		// The list the cache returned is sorted in place by DownloadTimeComparator, loginDays
		// descending and then lastLoginTime descending. A null or empty list is returned as it is,
		// without sorting.
		List records = RecentChatCache.getInstance(context)
				.getRecentChatUsers();
		if (records != null && !records.isEmpty())
			Collections.sort(records, new DownloadTimeComparator(this));
		return records;
	}

	@Override
	public final boolean saveRecord(UserProfile record) {
		return RecentChatCache.getInstance(context).saveRecentChatUser(record);
	}

	@Override
	public final boolean deleteRecord(int id) {
		return RecentChatCache.getInstance(context).deleteRecentChatUser(id);
	}
}
