/*
 * Fills a UserProfile from the cursor's current row with a different column set from
 * UserProfileMapper: fourteen columns, 0 to 13, read in order.
 */
package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.UserProfile;

public final class UserSummaryMapper {
	
	/**
	 * Each read advances i, so adding or removing a call shifts every later column; loginDays,
	 * age, website and phone stay unset here.
	 */
	public static UserProfile toUserSummary(Cursor c) {
		int i = 0;
		UserProfile u = new UserProfile();
		u.setUserId(c.getInt(i++));
		u.setUserName(c.getString(i++));
		u.setNickName(c.getString(i++));
		u.setEmail(c.getString(i++));
		u.setPostCount(c.getInt(i++));
		u.setBirthday(c.getString(i++));
		u.setIcon(c.getString(i++));
		u.setProvince(c.getString(i++));
		u.setIntroduction(c.getString(i++));
		u.setSchool(c.getString(i++));
		u.setPoints(c.getInt(i++));
		u.setCredits(c.getInt(i++));
		u.setFansCount(c.getInt(i++));
		u.setFriendCount(c.getInt(i++));
		return u;
	}
}
