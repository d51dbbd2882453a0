/*
 * Orders UserProfile records for DownloadRecordDaoImpl.getRecords, with the most loginDays first
 * and, on a tie, the latest lastLoginTime first.
 */
package com.brasanix.android.api;

import com.brasanix.android.model.UserProfile;

import java.util.Comparator;

public final class DownloadTimeComparator implements Comparator {

	final DownloadRecordDaoImpl owner;

	public DownloadTimeComparator(DownloadRecordDaoImpl owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object obj1, Object obj2) {
		UserProfile au1 = (UserProfile) obj1;
		UserProfile au2 = (UserProfile) obj2;
		// For example, (3 days, time 100) against (3 days, time 200) ties on days and then returns
		// 1, so the second record sorts first. Equal values on both fields give 0.
		int result = 0;
		if (au1.getLoginDays() > au2.getLoginDays()) {
			result = -1;
		} else if (au1.getLoginDays() < au2.getLoginDays()) {
			result = 1;
		}
		if (result == 0) {
			if (au1.getLastLoginTime() > au2.getLastLoginTime()) {
				result = -1;
			} else if (au1.getLastLoginTime() < au2.getLastLoginTime()) {

				result = 1;
			}

		}
		return result;
	}
}
