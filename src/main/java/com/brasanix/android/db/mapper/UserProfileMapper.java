/*
 * Builds a UserProfile from the cursor's current row, reading nine columns at fixed positions 0 to
 * 8.
 */
package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.UserProfile;

public final class UserProfileMapper {
	
	public static UserProfile toUserProfile(Cursor c) {
		UserProfile u = new UserProfile();
		u.setUserId(c.getInt(0));
		u.setUserName(c.getString(1));
		u.setNickName(c.getString(2));
		u.setIcon(c.getString(3));
		u.setLoginDays(c.getInt(4));
		// Column 5 is read as a long and stored unchanged as the last login time.
		long timeInMillis = c.getLong(5);
		u.setLastLoginTime(timeInMillis);
		u.setAge(c.getInt(6));
		u.setWebsite(c.getString(7));
		u.setPhone(c.getString(8));
		return u;
	}
}
