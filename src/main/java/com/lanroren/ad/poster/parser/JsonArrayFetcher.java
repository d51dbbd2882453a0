package com.lanroren.ad.poster.parser;

import com.lanroren.ad.util.AppLog;

import org.json.JSONArray;
import org.json.JSONException;

final class JsonArrayFetcher
{
	/** 把文本解析为JSON数组，不是数组时为null */
	static JSONArray fetch(String json)
	{
		if (json == null)
		{
			return null;
		}
		try
		{
			return new JSONArray(json);
		}
		catch (JSONException e)
		{
			AppLog.error("JSON数组解析失败");
			return null;
		}
	}
}
