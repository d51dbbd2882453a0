package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.api2.ActionStore;
import com.brasanix.android.cache.PrivateMsgCache;
import com.brasanix.android.cache.QuickMessageCache;
import com.brasanix.android.model.Post;

import java.util.Iterator;
import java.util.List;

/**
 * Chat messages on this device: the private-message cache (isRead 1 = unread), the quick
 * messages, and sending through the social API.
 */
public final class ActionApiImpl implements ActionStore {
	private Context context;

	public ActionApiImpl(Context context) {
		this.context = context;
	}

	@Override
	public final int getUnreadCount(Context context, int userId) {
		return PrivateMsgCache.getInstance(context).countUnread(userId);
	}

	/** Deletes the messages with these ids from the server. */
	@Override
	public final String deleteActions(int userId, String ids) {
		return new SocialActionApiImpl(context).deleteMessages(userId, ids);
	}

	/** Stores received messages as unread in their sender's conversation; returns their ids. */
	@Override
	public final String saveActionList(int userId, List actions) {
		StringBuilder ids = new StringBuilder();
		for (Iterator it = actions.iterator(); it.hasNext();) {
			Post post = (Post) it.next();
			post.setViewCount(post.getLikeCount());
			if (saveAction(userId, 1, post)) {
				ids.append(ids.length() > 0 ? "," : "").append(post.getPostId());
			}
		}
		return ids.toString();
	}

	@Override
	public final String sendAction(Context context, int userId, int targetId, String content,
			int actionId) {
		return new SocialActionApiImpl(context).sendMessage(userId, content, targetId, actionId);
	}

	/** The unread messages from one user, marked read as they are handed out. */
	@Override
	public final List getCachedActions(int userId, int fromUserId) {
		PrivateMsgCache cache = PrivateMsgCache.getInstance(context);
		List list = cache.getUnreadMessages(userId, fromUserId);
		for (Iterator it = list.iterator(); it.hasNext();) {
			cache.updateMessage((Post) it.next(), userId);
		}
		return list;
	}

	@Override
	public final boolean saveAction(int userId, int isRead, Post post) {
		post.setDepth(isRead);
		return PrivateMsgCache.getInstance(context).saveMessage(userId, post, 0);
	}

	/** The whole conversation with one user, oldest first. */
	@Override
	public final List getActions(int userId, int fromUserId) {
		return PrivateMsgCache.getInstance(context).getMessages(userId, fromUserId);
	}

	/** Keeps a message this user sent to targetId, read. */
	public final boolean cachePost(int userId, int targetId, Post post) {
		post.setViewCount(targetId);
		return saveAction(userId, 0, post);
	}

	@Override
	public final boolean deleteActionCache(int userId, int fromUserId) {
		return PrivateMsgCache.getInstance(context).deleteMessages(userId, fromUserId);
	}

	/** Adds a quick message. */
	@Override
	public final boolean removeMessageEntry(int userId, String message) {
		return QuickMessageCache.getInstance(context).saveQuickMessage(userId, message);
	}

	/** Deletes a quick message. */
	@Override
	public final boolean clearMessageEntry(int userId, String message) {
		return QuickMessageCache.getInstance(context).deleteQuickMessage(userId, message);
	}

	public final List getMessageList(int userId) {
		return QuickMessageCache.getInstance(context).getQuickMessages(userId);
	}
}
