/*
 * Holds a badge's id, name, description, icon and link URLs, an unlocked flag and a count, with
 * plain accessors. Unlike most model classes here it does not extend BaseModel, so it has no read,
 * loaded or level state and does not implement Serializable.
 */
package com.brasanix.android.model;

public final class Badge {

	private int badgeId;
	private String iconUrl;
	/**
	 * False until setUnlocked(true) runs.
	 */
	private boolean unlocked;
	private String name;
	private String description;
	private String url;
	private int count;

	public final int getBadgeId() {
		return badgeId;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public final void setBadgeId(int badgeId) {
		this.badgeId = badgeId;
	}

	public final int getCount() {
		return count;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final void setCount(int count) {
		this.count = count;
	}

	public final String getName() {
		return name;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final boolean isUnlocked() {
		return unlocked;
	}

	public final String getUrl() {
		return url;
	}
}
