/*
 * Declares posting and reading of messages, replies and feeds. The sending calls, such as speak,
 * sendMessage and replyTo, return a String result. The fetch calls return Lists, and most of them
 * take a page number and a page size.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.Post;

import java.util.List;

public interface MessageApi {
	Post uploadPhoto(int targetId, String access);

	String speak(int userId, int topicId, String content, int attachmentType,
			String longtitudeLatitude);

	String speakTo(int userId, String nickName, int postId);

	String sendMessage(int requesterId, String content, int receiverId,
			int contentType);

	/**
	 * Unlike sendMessage, which uses int ids, replyTo takes long ids for the topic and the
	 * receiver.
	 */
	String replyTo(int requesterId, String content, long topicId,
			long receiverId, int contentType, String longtitudeLatitude);

	List loadCachedBoards();

	List fetchBoardList(int getPublicFeed);

	List fetchHisFeed(int getHisFeed, int requesterId, int pageNumber,
			int targetId);

	List fetchPublicTalk(int getPublicTalk, int userId, int pageNumber,
			int pageSize, boolean isRefresh);

	List fetchMyTalk(int getMyTalk, int userId, int pageNumber, int pageSize,
			boolean isRefresh, boolean useCache);

	List fetchPublicFeed(int getPublicFeed, int pageNumber, int pageSize,
			boolean isRefresh);

	List fetchReplies(int userId, long topicId, int pageNumber, int pageSize);

	List fetchComments(int getComments, String since, String until,
			int pageNumber, int pageSize);

	boolean cacheItem(int getMessage, Post post);

	String modifyMood(int changeMood, String mood);

	List fetchTopics(int getTopicsFeed, int getPublicFeed, int pageNumber,
			int pageSize, boolean isRefresh);

	List fetchFriendFeed(int getFriendFeed, int pageNumber, int pageSize,
			boolean isRefresh);

	/**
	 * Takes several message ids in one string. HeartBeatApiImpl makes a deleteMessages call of the
	 * same shape, passing the id string returned by ActionStore.saveActionList.
	 */
	String deleteMessages(int deleteMessages, String msgIds);

	List fetchReplyList(int getRepliesFeed, int pageNumber, int pageSize,
			boolean hasAttention);

	List fetchQsFeed(int getQsFeed, int pageNumber, int pageSize,
			boolean isManagerMsg);
}
