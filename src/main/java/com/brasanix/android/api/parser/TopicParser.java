/*
 * Parses topic-related JSON replies into Post and Option objects: an image upload result, pages of
 * replies and of messages, and a flat list of categories. Replies go through a shared per-item
 * mapper that receives list-wide values (totalNum and URL prefixes) read once from the top level,
 * and that recurses one step into an embedded replyContent object. The reply and message parsers
 * return an empty or partial list rather than throwing when the JSON cannot be parsed, while
 * parseCategories returns null.
 */
package com.brasanix.android.api.parser;

import com.brasanix.android.model.Option;
import com.brasanix.android.model.Post;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题操作相关的JSON解析类
 */
public final class TopicParser extends BaseParser {
	/**
	 * 上传图片
	 */
	public static Post parseUploadResult(String jsonArray) {
		// The Post is created before parsing so that a value comes back even when the text is not
		// valid JSON.
		Post post = new Post();
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			// An rs of 0, or a missing rs, which optInt also reads as 0, takes the reason branch;
			// any other value stores photoId and photoPath.
			if (JSONObject.optInt("rs") == 0) {
				post.setError(JSONObject.optString("reason"));
			} else {
				post.setLockLevel(JSONObject.optInt("photoId"));
				post.setLink(JSONObject.optString("photoPath"));
			}
		} catch (JSONException e) {
			// Malformed text gets a fixed message in place of a server reason.
			post.setError("Upload fail!");
		}
		return post;
	}
	
	/**
	 * Maps one reply object onto a Post, storing index as its level and totalNum as the list-wide
	 * count. It returns null for a null object, which is what a missing replyContent produces in
	 * the nested call.
	 */
	private static Post parseReply(JSONObject JSONObject, int totalNum, String baseUrl, String typeUrl, String contentUrl, int index, boolean sub) {
    	if (JSONObject == null) return null;
    	Post post = new Post();
    	long id = JSONObject.optLong("id");
        String content = JSONObject.optString("content");
        int toUserId = JSONObject.optInt("toUserId");
        String toUserName = JSONObject.optString("toUserName");
        int userId = JSONObject.optInt("userId");
        String userName = JSONObject.optString("userName");
        String time = JSONObject.optString("time");
        int replyNum = JSONObject.optInt("replyNum");
        int forwardNum = JSONObject.optInt("forwardNum");
        int type = JSONObject.optInt("type");
        String typeName = JSONObject.optString("typeName");
        String icon = JSONObject.optString("icon");
        long rootId = JSONObject.optLong("rootId"); // 所属根话题ID
        String url = JSONObject.optString("url");
        String sourceName = JSONObject.optString("sourceName");
        String sourceUrl = JSONObject.optString("sourceUrl");
        int sourceProductId = JSONObject.optInt("sourceProductId");
        int sourceCategoryId = JSONObject.optInt("sourceCategoryId");
        String photoPath = JSONObject.optString("photoPath"); // 图片地址
        int topicStatus = JSONObject.optInt("topicStatus"); // 话题状态
        boolean del = JSONObject.optBoolean("del"); // 是否已删除
        String contentAddr = JSONObject.optString("contentAddr"); // 话题内容地址
        post.setLevel(index);
        post.setTotalCount(totalNum);
        post.setPostId(id);
        post.setRank(type);
        post.setTitle(content);
        post.setType(toUserId);
        post.setContent(toUserName);
        post.setReplyCount(userId);
        post.setExcerpt(userName);
    	post.setSignature(time);
    	post.setCommentCount(replyNum);
        post.setShareCount(forwardNum);
        post.setImage(typeName);
        post.setUserId(rootId);
        // The icon is a path relative to baseUrl; with baseUrl "img/" and icon "a.png" the
        // location is "img/a.png", and a missing icon leaves only the prefix.
        post.setLocation(baseUrl + icon);
        post.setVideo(url);
        post.setAudio(sourceName);
        post.setRecommendLevel(sourceProductId);
        post.setFile(sourceUrl);
        post.setReadCount(sourceCategoryId);
        // 设置图片地址，type 为 8 时置空
        post.setTag(type == 8 ? "" : typeUrl);
        post.setLink(photoPath);
        post.setVoteCount(topicStatus);
        post.setEssence(del);
        // contentUrl from the top level is prefixed to contentAddr in the same way as the icon.
        post.setLabel(contentUrl + contentAddr);
        // Only top-level items look one level deeper: the nested call gets level 1, count 1 and
        // sub set to true, so its own replyContent is ignored and the recursion stops there.
        if (!sub) {
        	post.setParent(parseReply(JSONObject.optJSONObject("replyContent"), 1, baseUrl, typeUrl, contentUrl, 1, true));
        } else {
        	post.setParent((Post) null);
        }
        return post;
    }
	
	/**
	 * Parses a page of replies; index becomes the level of every top-level Post. On a JSON error
	 * the posts parsed so far are returned.
	 */
	public static List parseReplies(String jsonArray, int index) {
    	Post post = null;
    	List posts = new ArrayList();
        try {
        	JSONObject JSONObject = new JSONObject(jsonArray);
    		int totalNum = JSONObject.optInt("totalNum");
    		String baseUrl = JSONObject.optString("baseUrl");
    		String typeUrl = JSONObject.optString("imgUrl");
    		String contentUrl = JSONObject.optString("contentUrl");
    		JSONArray childrenJSONArray = JSONObject.optJSONArray("list");
            if (childrenJSONArray != null) {
	            for (int i = 0; i < childrenJSONArray.length(); i++) {
	            	// getJSONObject throws when an element is not an object, which ends the loop
	            	// through the catch, so parseReply never receives null here.
	            	post = parseReply(childrenJSONArray.getJSONObject(i), totalNum, baseUrl, typeUrl, contentUrl, index, false);
	            	posts.add(post);
	            }
            }
        } catch (JSONException e) {
        }
        return posts;
    }
	
	/**
	 * Parses a page of notification messages into Posts, with the same totalNum and baseUrl
	 * handling as replies but without nesting.
	 */
	public static List parseMessages(String jsonArray, int index) {
    	List posts = new ArrayList();
        try {
        	JSONObject JSONObject = new JSONObject(jsonArray);
    		int totalNum = JSONObject.optInt("totalNum");
    		String baseUrl = JSONObject.optString("baseUrl");
    		JSONArray childrenJSONArray = JSONObject.optJSONArray("list");
            if (childrenJSONArray != null) {
	            for (int i = 0; i < childrenJSONArray.length(); i++) {
	            	JSONObject childJSONObject = childrenJSONArray.getJSONObject(i);
	            	Post post = new Post();
            		String desc = childJSONObject.optString("desc");
            		int id = childJSONObject.optInt("fromUserId");
            		String name = childJSONObject.optString("fromUserName");
            		int type = childJSONObject.optInt("targetId");
            		String remark = childJSONObject.optString("targetName");
		            String time = childJSONObject.optString("time");
		            int rank = childJSONObject.optInt("type");
		            // The server type is remapped: 4, 5 and 6 become 16, 17 and 18, and every
		            // other value, including a missing type read as 0, becomes 12. For example,
		            // type 5 gives rank 17.
		            if (rank == 4) { rank = 16; }
		            else if (rank == 5) { rank = 17; }
		            else if (rank == 6) { rank = 18; }
		            else { rank = 12; }
		            String icon = childJSONObject.optString("icon");
		            String url = childJSONObject.optString("url");
		            int categoryId = childJSONObject.optInt("categoryId");
		            String sourceName = childJSONObject.optString("sourceName");
		            String sourceUrl = childJSONObject.optString("sourceUrl");
		            int sourceProductId = childJSONObject.optInt("sourceProductId");
		            int sourceCategoryId = childJSONObject.optInt("sourceCategoryId");
	            	post.setLevel(index);
	            	post.setTotalCount(totalNum);
	            	post.setRank(rank);
	            	post.setTitle(desc);
		            post.setSignature(time);
		            post.setLikeCount(id);
		            post.setAuthor(name);
		            post.setPriority(type);
		            post.setRemark(remark);
		            post.setLocation(baseUrl + icon);
		            post.setVideo(url);
		            post.setQuoteCount(categoryId);
		            post.setAudio(sourceName);
		            post.setRecommendLevel(sourceProductId);
		            post.setFile(sourceUrl);
		            post.setReadCount(sourceCategoryId);
	            	posts.add(post);
	            }
            }
        } catch (JSONException e) {
        }
        return posts;
    }
	
	/**
	 * Expects a bare JSON array rather than an object, and reads each category's code from bi, its
	 * name from bn and its enabled flag from d.
	 */
	public static List parseCategories(String jsonArray) {
    	List typeOptions = new ArrayList();
        try {
        	JSONArray childrenJSonArray = new JSONArray(jsonArray);
        	int size = childrenJSonArray.length();
        	Option option = null;
        	JSONObject JSONObject = null;
            for (int i = 0; i < size; i++) {
            	option = new Option();
	            JSONObject = childrenJSonArray.getJSONObject(i);
	            option.setCode(JSONObject.optInt("bi"));
	            option.setName(JSONObject.optString("bn"));
	            option.setEnabled(JSONObject.optBoolean("d"));
	            typeOptions.add(option);
            }
        } catch (JSONException e) {
            // Unlike the other list parsers, any parse error discards the partial list and returns
            // null, so callers must check for null.
            typeOptions = null;
        }
        return typeOptions;
    }
}
