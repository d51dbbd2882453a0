package com.brasanix.android.api.parser;

import com.brasanix.android.model.AppDetail;
import com.brasanix.lib.android.ui.activity.adapter.DownloadListAdapter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用详情的JSON解析类
 */
public final class AppParser extends BaseParser {

	/**
	 * One app's detail, null when the reply is a failure or not JSON. The fields land where the
	 * detail dialog reads them: name in sender, type ("0" or "1") in time, download count in body,
	 * size (as the download list shows it) in author, version in createTime, date in avatarUrl,
	 * author in url, description in footer, icon in reply and the download address in imageUrl.
	 */
	public static AppDetail parseAppInfo(String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.optInt("rs") != 1) {
				return null;
			}
			AppDetail info = new AppDetail();
			info.setCode(object.optInt("appId"));
			info.setSender(object.optString("appName"));
			info.setTime(String.valueOf(object.optInt("appType")));
			info.setBody(String.valueOf(object.optInt("downloadNum")));
			info.setAuthor(DownloadListAdapter.formatSize(object.optInt("size")));
			info.setCreateTime(object.optString("version"));
			info.setAvatarUrl(object.optString("time"));
			info.setUrl(object.optString("author"));
			info.setFooter(object.optString("desc"));
			info.setReply(object.optString("baseUrl") + object.optString("icon"));
			info.setImageUrl(object.optString("url"));
			return info;
		} catch (JSONException e) {
			return null;
		}
	}
}
