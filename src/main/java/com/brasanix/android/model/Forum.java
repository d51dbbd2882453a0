/*
 * Holds one forum's id, name, description, link and three image URLs, with final accessors over
 * BaseModel's state. ForumMapper fills the id, name, description, icon, link and logo from a
 * cursor row, so after mapping bannerUrl stays null and visible stays false.
 */
package com.brasanix.android.model;

public final class Forum extends BaseModel {
	 
	/**
	 * Read from column 0 with getInt, so it is limited to the int range.
	 */
	private int forumId;
	private String name;
	private String description;
	private String iconUrl;
	private String logoUrl;
	/**
	 * Set only through setBannerUrl; ForumMapper does not read it.
	 */
	private String bannerUrl;
	private String url;
	private boolean visible;

	public final int getForumId() {
		return forumId;
	}

	public final void setForumId(int forumId) {
		this.forumId = forumId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final String getName() {
		return name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getDescription() {
		return description;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public final String getLogoUrl() {
		return logoUrl;
	}

	public final void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public final String getBannerUrl() {
		return bannerUrl;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getUrl() {
		return url;
	}
}
