/*
 * Builds a Topic from the cursor's current row, reading twelve columns at fixed positions 0 to 11,
 * the last as a long timestamp.
 */
package com.brasanix.android.db.mapper;

import android.database.Cursor;

import com.brasanix.android.model.Topic;

public final class TopicMapper {
    
	/**
	 * Positions are not matched against column names, so the query's column order must follow this
	 * list exactly.
	 */
	public static Topic toTopic(Cursor cursor) {
		Topic topic = new Topic();
		topic.setTopicId(cursor.getInt(0));
		topic.setTitle(cursor.getString(1));
		topic.setContent(cursor.getString(2));
		topic.setReplyCount(cursor.getInt(3));
		topic.setViewCount(cursor.getInt(4));
		topic.setPriority(cursor.getInt(5));
		topic.setStatus(cursor.getInt(6));
		topic.setCategoryId(cursor.getInt(7));
		topic.setTypeCode(cursor.getInt(8));
		topic.setAuthor(cursor.getString(9));
		topic.setFlags(cursor.getInt(10));
		topic.setTimestamp(cursor.getLong(11));
		return topic;
	}
}
