package com.brasanix.android.api2;

import android.content.Context;

import com.brasanix.android.model.Forum;

import java.util.List;

public abstract interface ContactApi {
	public abstract List searchContacts(int forumId, String keyword);
	
	public abstract List loadContacts(Context context, int forumId);
	
	public abstract void saveContacts(Context context, List contacts);
	
	public abstract boolean isSyncing();
	
	public abstract Forum getForum(Context context, int forumId);
}
