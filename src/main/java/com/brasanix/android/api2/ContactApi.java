/*
 * Declares loading, caching and lookup of magic types by forum id. loadMagicTypes also takes a
 * keyword, and getMagicType returns a single Forum.
 */
package com.brasanix.android.api2;

import android.content.Context;

import com.brasanix.android.model.Forum;

import java.util.List;

public abstract interface ContactApi {
	public abstract List loadMagicTypes(int forumId, String keyword);
	
	public abstract List getMagicTypes(Context context, int forumId);
	
	public abstract void saveMagicTypes(Context context, List contacts);
	
	public abstract boolean isCached();
	
	public abstract Forum getMagicType(Context context, int forumId);
}
