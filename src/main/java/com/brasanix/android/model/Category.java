/*
 * Holds a category's title, description, icon URL and link URL with plain accessors; unlike most
 * model classes here it does not extend BaseModel and does not implement Serializable.
 */
package com.brasanix.android.model;

public final class Category {
    
    private int categoryId;
    private String title;
    private String description;
    /**
     * Kept as given; nothing here checks that it is a well-formed URL.
     */
    private String iconUrl;
    private String url;

    public final String getTitle() {
        return title;
    }

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	
	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}
}
