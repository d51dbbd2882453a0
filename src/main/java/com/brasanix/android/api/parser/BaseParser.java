package com.brasanix.android.api.parser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's reply envelope: {"rs":1,...} on success, {"rs":0,"reason":"..."} on failure.
 */
public class BaseParser {

	/** "rs_succ" on success, else the reason given (or "" when none). */
	public static String parseResultMessage(String json) {
		try {
			JSONObject object = new JSONObject(json);
			return object.optInt("rs") == 1 ? "rs_succ" : object.optString("reason");
		} catch (JSONException e) {
			return "";
		}
	}

	/** The rs code, 0 when the text is not such a reply. */
	public static int parseResultCode(String json) {
		try {
			return new JSONObject(json).optInt("rs");
		} catch (Exception e) {
			return 0;
		}
	}

	/** The id the server gave a new item, 0 when none. */
	public static long parseId(String json) {
		try {
			return new JSONObject(json).optLong("id");
		} catch (JSONException e) {
			return 0;
		}
	}
}
