/*
 * Sends feedback text as a POST carrying the user id, the content and a fixed version string, and
 * returns the message that ActionParser takes from the reply.
 */
package com.brasanix.android.api;

import android.content.Context;

import com.brasanix.android.api2.FeedbackApi;
import com.brasanix.android.api.parser.ActionParser;
import com.brasanix.android.net.HttpUtil;

import java.util.HashMap;

public final class FeedbackApiImpl implements FeedbackApi {

	private Context context;

	public FeedbackApiImpl(Context context) {
		this.context = context;
	}

	@Override
	public final String sendFeedback(int userId, String feedback) {
		HashMap map = new HashMap();
		map.put("userId", String.valueOf(userId));
		map.put("content", feedback);
		map.put("version", "1.0.2");
		String result = HttpUtil.post(
				"http://sdk.sdkvendor.example/sdk/action/feedBack.do", map,
				context);
		// A "connection_fail" result is parsed as the empty object "{}" rather than as text.
		if (result.equals("connection_fail"))
			result = "{}";
		return ActionParser.parseResultMessage(result);
	}
}
