/*
 * Carries one page of a paged list: its number and size, last-page and refreshing flags, and
 * separate lists for items, replies and pinned items.
 */
package com.brasanix.android.model;

import java.util.List;

public final class PageResult extends BaseModel {

	private boolean lastPage;
	private boolean refreshing;
	private int pageNo;
	private int pageSize;
	/**
	 * Raw List types, so the compiler checks no element type and readers must cast what they take
	 * out.
	 */
	private List items;
	private List replies;
	private List pinnedItems;

	public final int getPageNo() {
		return pageNo;
	}

	public final void setItems(List items) {
		this.items = items;
	}

	public final void setLastPage(boolean lastPage) {
		this.lastPage = lastPage;
	}

	public final void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	/**
	 * Returns the same list object given to setItems, so changes made through either reference are
	 * shared.
	 */
	public final List getItems() {
		return items;
	}

	public final void setReplies(List replies) {
		this.replies = replies;
	}

	public final List getReplies() {
		return replies;
	}

	public final void setPinnedItems(List pinnedItems) {
		this.pinnedItems = pinnedItems;
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final boolean isLastPage() {
		return lastPage;
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final List getPinnedItems() {
		return pinnedItems;
	}
}
