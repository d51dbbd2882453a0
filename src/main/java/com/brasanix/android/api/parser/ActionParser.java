/*
 * Turns a JSON reply holding a top-level list of action entries into Forum objects. It also reads
 * the single actionEnable flag as a three-state int.
 */
package com.brasanix.android.api.parser;

import com.brasanix.android.model.Forum;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态相关的JSON解析类
 */
public final class ActionParser extends BaseParser {

	/**
	 * 得到动态信息
	 */
	public static List parseActions(String jsonArray) {
		Forum forum;
		List list = new ArrayList();
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			// These four top-level values are copied into every Forum, so all entries of one reply
			// share them; missing keys give 0, an empty string or false.
			int totalNum = JSONObject.optInt("totalNum");
			String baseUrl = JSONObject.optString("baseUrl");
			String newVersion = JSONObject.optString("timestamp");
			boolean actionEnable = JSONObject.optBoolean("actionEnable");
			JSONArray childrenJSONArray = JSONObject.optJSONArray("list");
			if (childrenJSONArray != null) {
				for (int i = 0; i < childrenJSONArray.length(); i++) {
					forum = new Forum();
					JSONObject childJSONObject = (JSONObject) childrenJSONArray.get(i);
					int id = childJSONObject.optInt("id");
					String description = childJSONObject.optString("content");
					String logoUrl = childJSONObject.optString("icon");
					String name = childJSONObject.optString("shortcut");
					String url = childJSONObject.optString("actionPrevImg");
					forum.setForumId(id);
					forum.setIconUrl(baseUrl);
					forum.setDescription(description);
					forum.setLogoUrl(logoUrl);
					forum.setUrl(url);
					forum.setTotalCount(totalNum);
					forum.setName(name);
					forum.setBannerUrl(newVersion);
					forum.setVisible(actionEnable);
					list.add(forum);
				}
			}
		} catch (JSONException ex) {
			// A parse error part-way through keeps the entries already added, so a partial list
			// can come back; malformed text gives an empty list.
			ex.printStackTrace();
		}
		return list;
	}
		
	public static int parseActionEnable(String jsonArray) {
		// 2 stays when the text does not parse or actionEnable is missing or cannot be read as a
		// boolean, since getBoolean throws; true gives 1 and false gives 0.
		int actionEnable = 2;
		try {
			JSONObject JSONObject = new JSONObject(jsonArray);
			actionEnable = JSONObject.getBoolean("actionEnable") ? 1 : 0;
		} catch (JSONException ex) {
		}
		return actionEnable;
	}
}
