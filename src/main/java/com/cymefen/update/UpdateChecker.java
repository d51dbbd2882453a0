/*
 * Creating an instance starts a check at once. It reads the app's versionCode and runs
 * UpdateCheckTask with the given id, that version and the constant 1. postParams first checks that
 * the server accepts a connection within 5 seconds, then sends the pairs as a UTF-8 form POST. It
 * returns the body only on HTTP 200. The parsed results live in static fields shared by every
 * instance, so each check overwrites the previous values.
 */
package com.cymefen.update;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateChecker implements Updatable {

  private Integer currentVersion = null;

  public Context context = null;
  UpdateCheckListener listener = null;

  // Fields collected from server response
  
  public static int updateFlag = 0;
  public static String description; // update description
  public static long size; // apk size
  public static String url; // apk url
  public static int latestVersion;

  /**
   * Written by the background task and read in onPostExecute; an empty string means no usable
   * reply.
   */
  String response; // response
  public UpdateChecker(Context mContext, Integer mId,
      UpdateCheckListener mListener) {
    this.context = mContext;
    this.listener = mListener;
    this.currentVersion = getCurrentVersionCode();
    // The constant 1 is sent as the p parameter.
    new UpdateCheckTask(this).execute(mId, this.currentVersion, 1);
  }

  @SuppressWarnings({ "deprecation", "resource" })
  static String postParams(List<NameValuePair> pairs) {
    // A reachability probe runs on every call; if it fails, the empty string is returned without
    // sending the POST.
    String url = resolveServerUrl();
    if (url != null) {
      HttpPost request = new HttpPost(url);
      // Stays empty for a non-200 status and for every exception the catches below swallow, so
      // callers cannot tell a failure from an empty reply.
      String result = "";
      try {
        request.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));
        HttpClient hc = new DefaultHttpClient();
        HttpResponse response = hc.execute(request);
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
          result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
        }
      } catch (UnsupportedEncodingException e) {
      } catch (ClientProtocolException e) {
      } catch (IOException e) {
      }
      return result;
    }
    return "";
  }

  /**
   * Returns null for null, empty or malformed input, and callers skip field parsing in that case.
   */
  static JSONObject parseResponse(String response) {
    JSONObject obj = null;
    if (response != null && !response.equals("")) {
      try {
        obj = new JSONObject(response);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return obj;
  }

  // Returns the server URL once a connection to it succeeds, otherwise null
  private static String resolveServerUrl() {
    HttpURLConnection connection = null;
    URL url = null;
    try {
      String surl = "http://appserver.example:7500/upgrade/index.php/client/update";
      url = new URL(surl);
      connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(5 * 1000);
      // connect throws an IOException if the server is unreachable or the 5-second timeout passes,
      // and the method then returns null.
      connection.connect();
      return surl;
    } catch (MalformedURLException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

  private Integer getCurrentVersionCode() {
    PackageManager manager = context.getPackageManager();
    // Stays 0 if the package lookup fails, so the server is sent version 0.
    Integer versionCode = 0;
    try {
      versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }
}
