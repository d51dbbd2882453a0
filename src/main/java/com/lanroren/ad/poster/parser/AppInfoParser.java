/*
 * Turns a JSON text holding an array of objects into a list of PushInfo records, one per readable
 * element. JsonArrayFetcher supplies the array, and each object's keys are copied into PushInfo
 * setters through the org.json opt getters, so a missing key never throws.
 */
package com.lanroren.ad.poster.parser;

import com.lanroren.ad.model.PushInfo;
import com.lanroren.ad.util.AppLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 应用信息解析类，实现JSON到List解析 */
public final class AppInfoParser
{

    /** 将JSON数组解析成应用信息列表 */
    public static List parseAppList(String json)
    {
        // A null array from the fetcher makes the whole method return null, which callers can tell
        // apart from the empty list returned for a valid but empty array.
        JSONArray jsonarray = JsonArrayFetcher.fetch(json);
        if(jsonarray != null)
        {
        	List list = new ArrayList();
            JSONObject jsonobject;
            for(int i = 0; i < jsonarray.length(); i++)
            {
            	// An element that cannot be read as an object is logged and skipped instead of
            	// ending the parse, so the list can be shorter than the array.
            	try
            	{
            		jsonobject = jsonarray.getJSONObject(i);
            	}
            	catch (JSONException e)
            	{
            		e.printStackTrace();
            		AppLog.error("JSONObject获取数据失败->ConvertToObject->toAppInfoList");
            		jsonobject = null;
            	}
            	if(jsonobject != null)
                {
                    // Missing keys take the org.json defaults: 0 for optLong and optInt, and an
                    // empty string for optString. The key-to-setter pairing does not follow the
                    // names, for example "content" feeds setCoverUrl and "file_size" feeds
                    // setRefreshInterval, so any change to a server key must be matched here.
                    PushInfo appinfo = new PushInfo();
                    appinfo.setPsid(Long.valueOf(jsonobject.optLong("id")));
                    appinfo.setTitle(jsonobject.optString("name"));
                    appinfo.setContent(jsonobject.optString("description"));
                    appinfo.setCoverUrl(jsonobject.optString("content"));
                    appinfo.setSubtitle(jsonobject.optString("img_url"));
                    appinfo.setImage1Url(jsonobject.optString("imgs_url1"));
                    appinfo.setImage2Url(jsonobject.optString("imgs_url2"));
                    appinfo.setImage3Url(jsonobject.optString("imgs_url3"));
                    appinfo.setImage4Url(jsonobject.optString("imgs_url4"));
                    appinfo.setImage5Url(jsonobject.optString("imgs_url5"));
                    appinfo.setApkPathParts(jsonobject.optString("file_url"));
                    appinfo.setPackageName(jsonobject.optString("packagename"));//应用包名
                    appinfo.setClickUrl(jsonobject.optString("net_url"));
                    appinfo.setVideoPath(jsonobject.optString("play_url"));
                    appinfo.setActionType(jsonobject.optInt("type"));
                    appinfo.setShowCount(jsonobject.optInt("point"));
                    appinfo.setRefreshInterval(jsonobject.optInt("file_size"));
                    appinfo.setDownloadType(jsonobject.optInt("condition"));

                    list.add(appinfo);
                }
            }
            return list;
        } else
        {
            return null;
        }
    }
}
