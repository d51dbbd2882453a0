/*
 * Declares listing, submission, update and removal of data records, plus a count and a category
 * lookup. getDataListFiltered takes getDataList's arguments plus one custom field name and value
 * pair.
 */
package com.brasanix.android.api2;

import com.brasanix.android.model.Category;

import java.util.List;

public interface AppDataApi {

	void removeData(int targetId);

	List getDataList(int getTopicsFeed, String tempIds, String keyword);

	String submitData(int sendTopic, String content, String uploadFile,
			String jsonArray);

	int getCount();

	void setData(int doFavor, String tempIds);

	boolean updateData(int updateReply, int dataId, String tempIds,
			String keyword);

	List getDataListFiltered(int getTopicsFeed, String tempIds, String keyword,
			String customField, String customValue);

	String submitDetail(int requestUserId, String lineGame, String server,
			String race, String contacts, String contactsWay, String postId);

	Category getCategory(int cateId);

}
