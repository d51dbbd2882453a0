/*
 * Holds display data for one item as plain fields: a numeric code and status, title, sender,
 * content, body, footer and reply text, several URLs, and time strings, with accessors but no
 * logic. It extends BaseModel, so it also carries read, loaded, hidden and level state and is
 * Serializable through that parent.
 */
package com.brasanix.android.model;

public final class AppDetail extends BaseModel {

	/**
	 * Defaults to 0 until setCode is called; nothing here restricts its range.
	 */
	private int code;
	private String title;
	private String sender;
	private String content;
	private int status;
	/**
	 * The URL fields here are plain strings with no format check.
	 */
	private String url;
	private String imageUrl;
	/**
	 * Time values are kept as text exactly as given; nothing here parses or formats them, and
	 * createTime is handled the same way.
	 */
	private String time;
	private String author;
	private String reply;
	private String createTime;
	private String thumbUrl;
	private String avatarUrl;
	private String body;
	private String footer;

	public final int getCode() {
		return code;
	}

	public final void setCode(int code) {
		this.code = code;
	}

	public final void setSender(String sender) {
		this.sender = sender;
	}

	public final String getSender() {
		return sender;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final String getTime() {
		return time;
	}

	public final void setTime(String time) {
		this.time = time;
	}

	public final String getAuthor() {
		return author;
	}

	public final void setAuthor(String author) {
		this.author = author;
	}

	public final String getReply() {
		return reply;
	}

	public final void setReply(String reply) {
		this.reply = reply;
	}

	public final String getCreateTime() {
		return createTime;
	}

	public final void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public final String getAvatarUrl() {
		return avatarUrl;
	}

	public final void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public final String getBody() {
		return body;
	}

	public final void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public final String getFooter() {
		return footer;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final int getStatus() {
		return status;
	}

	public final void setFooter(String footer) {
		this.footer = footer;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getImageUrl() {
		return imageUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
}
