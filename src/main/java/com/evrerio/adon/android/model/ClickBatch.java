/*
 * Serializable wrapper around one untyped list of items.
 */
package com.evrerio.adon.android.model;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public final class ClickBatch implements Serializable {
	/**
	 * The constructor replaces this initial LinkedList with its argument. getItems therefore
	 * returns exactly the list passed in, null included, and any later change to that list shows
	 * through.
	 */
	private List items = new LinkedList();
	
	public ClickBatch(List toItems) {
		this.items = toItems;
	}
	
	public final List getItems() {
		return this.items;
	}
}
