/*
 * Builds a Forum from the cursor's current row, reading columns 0 to 5 by fixed position.
 */
package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.Forum;

public final class ForumMapper {

	/**
	 * The cursor must be on a row; bannerUrl and visible are not read and keep their defaults,
	 * null and false.
	 */
	public static Forum toForum(Cursor cur) {
		Forum forum = new Forum();
		forum.setForumId(cur.getInt(0));
		forum.setName(cur.getString(1));
		forum.setDescription(cur.getString(2));
		forum.setIconUrl(cur.getString(3));
		forum.setUrl(cur.getString(4));
		forum.setLogoUrl(cur.getString(5));
		return forum;
	}
}
