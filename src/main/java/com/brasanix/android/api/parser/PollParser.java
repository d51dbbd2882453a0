package com.brasanix.android.api.parser;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.Attachment;
import com.brasanix.android.model.PageResult;
import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心跳的JSON解析类
 */
public final class PollParser extends BaseParser {

	/**
	 * The heart beat's reply: pageNo = the next poll interval in ms, pageSize = the next heart-beat
	 * state, lastPage = new replies wait, items = new chat messages (read as parseMessages reads a
	 * list, into the fields the private-message cache stores), replies = new reply notices,
	 * pinnedItems = system notices (Attachments). A failure or a reply that is not JSON gives empty
	 * lists and keeps the heart beat active.
	 */
	public static PageResult parsePoll(String json) {
		PageResult result = new PageResult();
		result.setPageSize(ActivityRegistry.stateActive);
		result.setItems(new ArrayList());
		result.setReplies(new ArrayList());
		result.setPinnedItems(new ArrayList());
		try {
			JSONObject object = new JSONObject(json);
			if (object.optInt("rs") == 1) {
				String baseUrl = object.optString("baseUrl");
				result.setPageNo(object.optInt("interval"));
				result.setPageSize(object.optInt("state"));
				result.setLastPage(object.optBoolean("hasNewReply"));
				result.setItems(parseList(object.optJSONArray("msgList"), baseUrl));
				result.setReplies(parseList(object.optJSONArray("replyList"), baseUrl));
				result.setPinnedItems(parseNotices(object.optJSONArray("noticeList")));
			}
		} catch (JSONException e) {
		}
		return result;
	}

	private static List parseList(JSONArray array, String baseUrl) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Post post = new Post();
			post.setPostId(item.optLong("id"));
			post.setTitle(item.optString("content"));
			post.setLikeCount(item.optInt("fromUserId"));
			post.setAuthor(item.optString("fromUserName"));
			post.setLocation(baseUrl + item.optString("icon"));
			post.setSignature(item.optString("time"));
			post.setStatus(item.optInt("actionId"));
			list.add(post);
		}
		return list;
	}

	/** System notices as the header box shows them: title, text, the app offered (0 none), count. */
	private static List parseNotices(JSONArray array) throws JSONException {
		List list = new ArrayList();
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.getJSONObject(i);
			Attachment notice = new Attachment();
			notice.setFilePath(item.optString("title"));
			notice.setFileName(item.optString("content"));
			notice.setIndex(item.optInt("appId"));
			notice.setCount(item.optInt("count"));
			list.add(notice);
		}
		return list;
	}
}
