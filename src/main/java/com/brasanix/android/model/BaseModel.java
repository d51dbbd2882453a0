/*
 * Supplies the shared list state of the model classes that extend it: a total count, summary and
 * caption text, read, loaded and hidden flags, and a level; all accessors are final.
 */
package com.brasanix.android.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

	/**
	 * The mappers store a forum or board id here through setTotalCount, so its meaning depends on
	 * who set it.
	 */
	private int totalCount;
	private String summary;
	private boolean read = false;
	private boolean loaded = false;
	/**
	 * Starts as an empty string, not null.
	 */
	private String caption = "";
	private boolean hidden = false;
	private boolean pinned = false;
	/**
	 * Starts at 1; PostDetailMapper overwrites it with its tag argument.
	 */
	private int level = 1;
	
	public final void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	public final void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	
	public final void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public final void setLevel(int level) {
		this.level = level;
	}
	
	public final int getTotalCount() {
		return totalCount;
	}
	
	public final void setCaption(String caption) {
		this.caption = caption;
	}
		
	public final void setSummary(String summary) {
		this.summary = summary;
	}
	
	public final boolean isHidden() {
		return hidden;
	}
	
	public final int getLevel() {
		return level;
	}
	
	public final boolean isRead() {
		return read;
	}
	
	public final void markRead() {
		this.read = true;
	}
	
	public final void setRead(boolean read) {
		this.read = read;
	}
	
	public final boolean isLoaded() {
		return loaded;
	}
	
	public final String getCaption() {
		return caption;
	}
	
	public final String getSummary() {
		return summary;
	}
}
