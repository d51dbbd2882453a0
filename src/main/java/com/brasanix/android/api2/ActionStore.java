/*
 * Declares storage and lookup of a user's actions, read state and message entries.
 * HeartBeatApiImpl passes the id string returned by saveActionList to deleteActions and treats
 * "rs_succ" as success.
 */
package com.brasanix.android.api2;

import android.content.Context;

import com.brasanix.android.model.Post;

import java.util.List;

public interface ActionStore {
	int getUnreadCount(Context context, int userId);

	String deleteActions(int userId, String ids);

	String saveActionList(int userId, List actions);

	String sendAction(Context context, int userId, int actType, String ids,
			int ableSet);

	List getActions(int userId, int isRead);

	boolean saveAction(int userId, int isRead, Post post);

	List getCachedActions(int userId, int sessionId);

	boolean removeMessageEntry(int userId, String tempIds);

	boolean deleteActionCache(int userId, int actType);

	boolean clearMessageEntry(int userId, String actType);

}
