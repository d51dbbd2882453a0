/*
 * Converts one cursor row into a Post, either in a short form or in a form that also builds a
 * second Post from the same row and attaches it as the parent. Both methods read columns strictly
 * in order through a running index.
 */
package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.Post;

public final class PostDetailMapper {
	
	/**
	 * Reads 14 columns, 0 to 13, skipping 8. No post id is set, the caller's boardId goes into
	 * totalCount, and tag goes into level.
	 */
	public static Post toPostSummary(Cursor c, int boardId, int tag) {
		int i = 0;
		Post p = new Post();
		p.setTitle(c.getString(i++));
		p.setLikeCount(c.getInt(i++));
		p.setAuthor(c.getString(i++));
		p.setPriority(c.getInt(i++));					
		p.setRemark(c.getString(i++));
		p.setSignature(c.getString(i++));
		p.setRank(c.getInt(i++));
		p.setLocation(c.getString(i++));
		// column 8 is not read
		i++;
		p.setVideo(c.getString(i++));
		p.setRecommendLevel(c.getInt(i++));
		p.setAudio(c.getString(i++));
		p.setFile(c.getString(i++));
		p.setReadCount(c.getInt(i++));
		p.setTotalCount(boardId);
		p.setLevel(tag);
		p.setLoaded(true);
		return p;
	}

	/**
	 * Needs 38 columns: 0 to 12 for the outer post, 13 to 25 for the inner one in the same order,
	 * then 26 to 37 mixing fields of both.
	 */
	public static Post toPostWithReply(Cursor c, int boardId, int tag) {
		int i = 0;
		Post p = new Post();
		p.setPostId(c.getInt(i++));
		p.setTitle(c.getString(i++));
		p.setReplyCount(c.getInt(i++));
		p.setExcerpt(c.getString(i++));
		p.setType(c.getInt(i++));
		p.setContent(c.getString(i++));
		p.setSignature(c.getString(i++));
		p.setCommentCount(c.getInt(i++));
		p.setShareCount(c.getInt(i++));
		p.setRank(c.getInt(i++));
		p.setImage(c.getString(i++));
		p.setLocation(c.getString(i++));
		p.setUserId(c.getInt(i++));
		
		// Only the outer post is given totalCount, level and the loaded flag; this inner post
		// keeps BaseModel defaults such as level 1.
		Post r = new Post();
		r.setPostId(c.getInt(i++));
		r.setTitle(c.getString(i++));
		r.setReplyCount(c.getInt(i++));
		r.setExcerpt(c.getString(i++));
		r.setType(c.getInt(i++));
		r.setContent(c.getString(i++));
		r.setSignature(c.getString(i++));
		r.setCommentCount(c.getInt(i++));
		r.setShareCount(c.getInt(i++));
		r.setRank(c.getInt(i++));
		r.setImage(c.getString(i++));
		r.setLocation(c.getString(i++));
		r.setUserId(c.getInt(i++));
		
		p.setVoteCount(c.getInt(i++));
		p.setRecommendLevel(c.getInt(i++));
		p.setAudio(c.getString(i++));
		p.setFile(c.getString(i++));
		p.setReadCount(c.getInt(i++));
		p.setTag(c.getString(i++));
		p.setLink(c.getString(i++));
		r.setTag(c.getString(i++));
		r.setLink(c.getString(i++));
		// Any nonzero value gives true; only 0 gives false.
		p.setEssence(c.getInt(i++) != 0);
		r.setEssence(c.getInt(i++) != 0);
		p.setLabel(c.getString(i++));
		p.setParent(r);
		p.setTotalCount(boardId);
		p.setLevel(tag);
		p.setLoaded(true);
		return p;
	}
}
