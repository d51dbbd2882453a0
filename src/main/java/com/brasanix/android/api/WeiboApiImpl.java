package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.model.Badge;
import com.brasanix.android.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls of the share server, under the domain url that the callers read from mc_share_domain_url.
 */
public final class WeiboApiImpl {

	private Context context;

	public WeiboApiImpl(Context context) {
		this.context = context;
	}

	/**
	 * The sites offered in the language, as the server's JSON; null when the request fails.
	 */
	public final String getSiteList(int uid, String lan, String cty, String appKey, String domainUrl) {
		HashMap params = params(uid, appKey);
		params.put("lan", lan);
		params.put("cty", cty);
		return request(domainUrl + "sites.do", params);
	}

	/**
	 * The user's bound sites, as the server's JSON; null when the request fails.
	 */
	public final String getBindSiteList(int uid, String appKey, String domainUrl) {
		return request(domainUrl + "bindSites.do", params(uid, appKey));
	}

	/**
	 * Shares the text (and picture url, when there is one) to the sites whose ids siteIds lists,
	 * comma separated.
	 */
	public final boolean share(int uid, String appKey, String content, String shareUrl, String sharePic, String siteIds, String domainUrl) {
		HashMap params = params(uid, appKey);
		params.put("content", content);
		params.put("url", shareUrl == null ? "" : shareUrl);
		params.put("pic", sharePic == null ? "" : sharePic);
		params.put("siteIds", siteIds);
		return request(domainUrl + "share.do", params) != null;
	}

	/**
	 * Unbinds the site from the user.
	 */
	public final boolean updateWeiboBinding(int uid, int siteId, String appKey, String domainUrl) {
		HashMap params = params(uid, appKey);
		params.put("siteId", String.valueOf(siteId));
		return request(domainUrl + "unbind.do", params) != null;
	}

	/**
	 * Reads a site list reply into Badges: badgeId the site id, url its bind page, unlocked when
	 * bound. Null when the JSON is missing or not a success reply.
	 */
	public static List parseSites(String json) {
		if (json == null) return null;
		try {
			JSONObject object = new JSONObject(json);
			if (object.optInt("rs") != 1) return null;
			JSONArray array = object.getJSONArray("list");
			List sites = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				JSONObject site = array.getJSONObject(i);
				Badge badge = new Badge();
				badge.setBadgeId(site.getInt("id"));
				badge.setName(site.optString("name"));
				badge.setIconUrl(site.optString("icon"));
				badge.setUrl(site.optString("url"));
				badge.setUnlocked(site.optInt("bind") == 1);
				sites.add(badge);
			}
			return sites;
		} catch (JSONException e) {
			return null;
		}
	}

	private HashMap params(int uid, String appKey) {
		HashMap params = new HashMap();
		params.put("userId", String.valueOf(uid));
		params.put("appKey", appKey);
		return params;
	}

	// The reply when its rs is 1, else null.
	private String request(String url, HashMap params) {
		String result = HttpUtil.post(url, params, context);
		try {
			return new JSONObject(result).optInt("rs") == 1 ? result : null;
		} catch (JSONException e) {
			return null;
		}
	}
}
