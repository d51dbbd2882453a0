package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.Post;

public final class PostMapper {

	/**
	 * forumId is not read from the cursor. It is stored through setTotalCount, so getTotalCount on
	 * the result returns it.
	 */
	public static Post toPost(Cursor c, int forumId) {
		Post post = new Post();
		post.setPostId(c.getLong(0));
		post.setReplyCount(c.getInt(1));
		post.setTitle(c.getString(2));
		post.setLikeCount(c.getInt(3));
		post.setAuthor(c.getString(4));
		post.setLocation(c.getString(5));
		// Column 6 is read as a long and stored as its decimal text, so 42 becomes "42".
		post.setSignature(c.getLong(6) + "");
		post.setViewCount(c.getInt(7));
		post.setStatus(c.getInt(8));
		// setDepth writes the field that getDepth returns, and setStatus stores the value that
		// getStatus returns.
		post.setDepth(c.getInt(9));
		post.setTotalCount(forumId);
		return post;
	}
}
