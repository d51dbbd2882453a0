/*
 * Fetches one app's detail record by posting the user id and the app id as form fields through
 * HttpUtil, then handing the response text to AppParser.parseAppInfo.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.api2.AppDetailApi;
import com.brasanix.android.api.parser.AppParser;
import com.brasanix.android.model.AppDetail;
import com.brasanix.android.net.HttpUtil;

import java.util.HashMap;

public final class AppDetailApiImpl implements AppDetailApi {

	private Context context;

	public AppDetailApiImpl(Context context) {
		this.context = context;
	}

	@Override
	public final AppDetail getAppDetail(int userId, int topicId) {
		HashMap map = new HashMap();
		map.put("userId", String.valueOf(userId));
		map.put("targetId", String.valueOf(topicId));
		String appList = HttpUtil.post(
				"http://sdk.sdkvendor.example/sdk/action/queryAppDetail.do",
				map, context);
		// HttpUtil reports a failed connection as the literal "connection_fail", so "{}" is
		// swapped in to make the parser read an empty object instead of that marker.
		if (appList.equals("connection_fail"))
			appList = "{}";
		return AppParser.parseAppInfo(appList);
	}
}
