/*
 * Holds one topic row as filled by TopicMapper, whose twelve columns, 0 to 11, map onto these
 * fields in declaration order. Unlike Post, each accessor here reads and writes the field of its
 * own name. It extends BaseModel, so it also carries read, loaded, hidden and level state.
 */
package com.brasanix.android.model;

public final class Topic extends BaseModel {

	private int topicId;
	private String title;
	private String content;
	private int replyCount;
	private int viewCount;
	/**
	 * An int from column 5, kept apart from status in column 6.
	 */
	private int priority;
	private int status;
	private int categoryId;
	private int typeCode;
	private String author;
	/**
	 * Stored whole as an int from column 10; nothing here tests single bits.
	 */
	private int flags;
	/**
	 * A long from column 11; nothing here fixes its unit or converts it.
	 */
	private long timestamp;

	public final int getTopicId() {
		return topicId;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final int getViewCount() {
		return viewCount;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final int getReplyCount() {
		return replyCount;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getTitle() {
		return title;
	}

	public final void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public final String getContent() {
		return content;
	}

	public final void setReplyCount(int replyCount) {
		this.replyCount = replyCount;
	}

	public final int getPriority() {
		return priority;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}

	public final int getCategoryId() {
		return categoryId;
	}

	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public final int getStatus() {
		return status;
	}

	public final void setStatus(int status) {
		this.status = status;
	}

	public final int getTypeCode() {
		return typeCode;
	}

	public final void setTypeCode(int typeCode) {
		this.typeCode = typeCode;
	}

	public final int getFlags() {
		return flags;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	public final String getAuthor() {
		return author;
	}

	public final long getTimestamp() {
		return timestamp;
	}
}
