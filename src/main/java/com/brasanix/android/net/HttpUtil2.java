/*
 * Static HTTP helpers: a form POST with per-URL retry counting, a multipart file upload and a byte
 * download. Each one connects directly, or through an HTTP proxy at HttpUtil.PROXY_HOST port 80
 * when NetworkStateChecker reports a WAP or proxy network. Failures become return values instead
 * of exceptions: a failure JSON string, "connection_fail" or null. postParams reads and writes the
 * static maxRetries and retryCounts, which are shared by all callers and keyed by URL.
 */
package com.brasanix.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.brasanix.android.util.NetworkStateChecker;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http网络协议基础工具类2
 * 增加了访问WAP网址时联网
 *
 */
public final class HttpUtil2
{
  /**
   * Rewritten by every postParams call: 2 on WAP or proxy networks, 1 otherwise.
   */
  public static int maxRetries = 1;
  public static final String fileSeparator = File.separator;
  
  // 重试计数器，记录网络访问失败重试次数
  public static HashMap retryCounts = new HashMap();
  
  /**
   * Builds {"rs":0,"reason":"connection_fail"}, falling back to "{}" if building throws.
   */
  private static String connectionFailJson()
  {
    String jsonStr = "{}";
    JSONObject obj = new JSONObject();
    try
    {
      obj.put("rs", 0);
      obj.put("reason", "connection_fail");
      jsonStr = obj.toString();
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    
    return jsonStr;
  }

  private static String streamToString(InputStream is)
  {
    // InputStreamReader without a charset decodes with the platform default.
    BufferedReader reader = new BufferedReader(
        new InputStreamReader(is), 8192);
    StringBuilder sb = new StringBuilder();
    String line = null;
    try
    {
      // Each line gets "\n" appended, so "\r\n" endings become "\n" and a non-empty result ends
      // with a newline; on a read error the text gathered so far is returned.
      while ((line = reader.readLine()) != null)
      {
        sb.append(new StringBuilder(String.valueOf(line)).append("\n").toString());
      }
    }
    catch (IOException e)
    {
      Log.e("convertStreamToString", "convertStreamToString error");
    }
    finally
    {
      try
      {
        // The stream is closed here in every case, so callers cannot read it afterwards.
        is.close();
      }
      catch (IOException e)
      {
      }
    }
    return sb.toString();
  }
  
  /**
   * Posts the file at filePath as multipart field file1 and returns the response body, or a
   * failure string when there is no available active network or any step throws.
   */
  public static String uploadImage(String targetUrl, String filePath, Context context) {
    ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = connMgr.getActiveNetworkInfo();
    
    boolean availableNet = false;
    if(info != null) {
      availableNet = info.isAvailable();
    }
    
    if(availableNet == false) {
      return "{rs:0,reason:\"upload_images_fail\"}";
    }

    String result = "{rs:0,reason:\"upload_images_fail\"}";
    String fileName = "";
    // Keeps the text after the last separator, e.g. "/sdcard/a/pic.jpg" gives "pic.jpg"; a path
    // with no separator sends an empty filename.
    if(filePath != null && filePath.lastIndexOf(fileSeparator) >= 0) {
      fileName = filePath.substring(filePath.lastIndexOf(fileSeparator)+1);
    }
    
    String PREFIX = "--", LINE_END = "\r\n";
    String BOUNDARY = "*****";
    
    try {
      URL url = new URL(targetUrl);
      HttpURLConnection conn = null;
      
      if(NetworkStateChecker.isWapNetwork(context) || NetworkStateChecker.isProxyNetwork(context)) {
        conn = (HttpURLConnection) url.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, 
            new InetSocketAddress(HttpUtil.PROXY_HOST, 80)));
      } else {
        conn = (HttpURLConnection) url.openConnection();
      }
      
      conn.setDoInput(true);
      conn.setDoOutput(true);
      conn.setUseCaches(false);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Connection", "Keep-Alive");
      conn.setRequestProperty("Charset", "UTF-8");
      conn.setRequestProperty("Content-Type", "multipart/form-data;boundary="+BOUNDARY);
      
      DataOutputStream ds =
          new DataOutputStream(conn.getOutputStream());
      // Body layout: opening boundary, part header, blank line, raw file bytes, CRLF, then the
      // closing boundary marked by the trailing "--".
      ds.writeBytes(PREFIX + BOUNDARY + LINE_END);
      ds.writeBytes("Content-Disposition: form-data; "+"name=\"file1\";filename=\"" + fileName + "\"" + LINE_END);
      ds.writeBytes(LINE_END);
      
      FileInputStream fStream = new FileInputStream(filePath);
      int bufferSize = 1024;
      byte[] buffer = new byte[bufferSize];
      int length = -1;
      while((length = fStream.read(buffer)) != -1) {
        ds.write(buffer, 0, length);
      }
      ds.writeBytes(LINE_END);
      ds.writeBytes(PREFIX + BOUNDARY + PREFIX + LINE_END);
      fStream.close();
      ds.flush();
      
      // getInputStream throws for HTTP error statuses, which the catch turns into the same failure
      // string.
      InputStream is = conn.getInputStream();
      result = streamToString(is);
      ds.close();
      
    } catch (Exception e) {
      result = "{rs:0,reason:\"upload_images_fail\"}";
    }
    
    return result;
  }
  
  /**
   * post参数获取页面请求结果
   * @param url
   * @param paramHashMap
   * @param appKey
   * @param context
   * @return
   */
  public static String postParams(String url, HashMap<String, String> paramHashMap, String appKey, Context context)
  {
    // isWap covers both WAP and proxy networks and decides the retry limit, proxy routing and
    // which execute form is used.
    boolean isWap = NetworkStateChecker.isWapNetwork(context) ||
                    NetworkStateChecker.isProxyNetwork(context);
    
    maxRetries = isWap ? 2 : 1;
    
    // With maxRetries 1: the first call stores 1 and sends; if it fails the entry stays, so the
    // next call for that URL finds 1 >= 1, removes the entry and returns the JSON failure without
    // sending; a third call starts over at 1. A successful read removes the entry.
    if(retryCounts.containsKey(url)) {
      int count = (Integer)retryCounts.get(url);
      if(count >= maxRetries) {
        retryCounts.remove(url);
        return connectionFailJson();
      }
      count++;
      retryCounts.put(url, count);
    } else {
      retryCounts.put(url, 1);
    }
    
    // 代理主机
    HttpHost proxy = new HttpHost(HttpUtil.PROXY_HOST, 80, "http");
    
    // 取得服务器主机
    URI serverUri = URI.create(url);
    String serverHost = serverUri.getHost() == null ? "" : serverUri.getHost();
    // When the URL names no port, getPort gives -1 and HttpHost falls back to the scheme's default
    // port.
    HttpHost serverHost2 = new HttpHost(serverHost, serverUri.getPort(), serverUri.getScheme());
    
    HttpClient httpClient = new DefaultHttpClient();
    
    if(isWap) {
      httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
    }
    
    HttpPost httpPost = new HttpPost(url);
    // Connect and read timeouts are each 120000 ms, two minutes.
    HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 120000);
    HttpConnectionParams.setSoTimeout(httpClient.getParams(), 120000);
    String country;
    try
    {
      List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
      // The caller's map is modified: packageName, appKey, version and ua are always overwritten,
      // while lan and cty are added only when absent, from the default locale's language and the
      // configuration locale's country.
      paramHashMap.put("packageName", context.getPackageName());
      paramHashMap.put("appKey", appKey);
      
      if (paramHashMap.get("lan") == null) {
        country = Locale.getDefault().getLanguage();
        paramHashMap.put("lan", country);
      }
      
      if (paramHashMap.get("cty") == null) {
        country = context.getResources().getConfiguration().locale.getCountry();
        paramHashMap.put("cty", country);
      }
      
      paramHashMap.put("version", Build.VERSION.SDK);
      String model = Build.MODEL;
      // Spaces are stripped from the model, e.g. "Nexus One" becomes "NexusOne".
      model = model != null ? model.replaceAll(" ", "") : model;
      
      paramHashMap.put("ua", model.trim());
      
      if(paramHashMap != null && !paramHashMap.isEmpty()){
        Set<?> keys = paramHashMap.keySet();
        // The map's iteration order sets the parameter order in the form body.
        for (Iterator<?> i = keys.iterator(); i.hasNext();) {
          String key = (String) i.next();
          String value = paramHashMap.get(key);
          nameValuePairs.add(new BasicNameValuePair(key, value));
        }
      }
      
      httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
      
      HttpResponse response = null;
      
      if (isWap) {
        // On proxy routes the target host is passed explicitly, and the client sends the request
        // through the default proxy set above.
        response = httpClient.execute(serverHost2, httpPost);
      } else {
        response = httpClient.execute(httpPost);
      }
      
      int statusCode = response.getStatusLine().getStatusCode();
      
      // Only 200 and 206 are read; any other status returns the plain "connection_fail" and leaves
      // the retry entry in place.
      if (statusCode == HttpStatus.SC_OK || statusCode == HttpStatus.SC_PARTIAL_CONTENT) {
        
        Header[] headers = response.getHeaders("Content-Type");
        
        if (headers != null) {
          int length = headers.length;
          
          for (int i = 0; i < length; i++) {
            Header header = headers[i];
            String content = header.getValue();
            
            // A WML Content-Type is also treated as failure without clearing the retry entry.
            if ("text/vnd.wap.wml".equalsIgnoreCase(content)) {
              return "connection_fail";
            }
          }
        }
        
        // EntityUtils decodes with ISO-8859-1 when the response names no charset.
        String result = EntityUtils.toString(response.getEntity());
        retryCounts.remove(url);
        return result == null ? "{}" : result;
      } else {
        return "connection_fail";
      }
    } catch (ClientProtocolException e) {
      // Every exception gives "connection_fail"; the JSON form is returned only when the retry
      // limit is reached.
      return "connection_fail";
    } catch (IOException e) {
      return "connection_fail";
    } catch (Exception e) {
      return "connection_fail";
    }
  }
  
  /**
   * Null-safe close that ignores IOException.
   */
  private static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException e) {
    }
  }
  
  /**
   * Synchronized on the class, so only one download runs at a time across all callers; returns the
   * body bytes or null.
   */
  public static synchronized byte[] downloadBytes(String url, Context context) {
    URL urlEntity;
    try {
      urlEntity = new URL(url);
    } catch (Exception e) {
      return null;
    }
    InputStream is = null;
      
    try {
      HttpURLConnection conn = null;
      if (NetworkStateChecker.isWapNetwork(context) || NetworkStateChecker.isProxyNetwork(context)) {
        conn = (HttpURLConnection) urlEntity.openConnection(new java.net.Proxy(java.net.Proxy.Type.HTTP, 
            new InetSocketAddress(HttpUtil.PROXY_HOST, 80)));
      } else {
        conn = (HttpURLConnection) urlEntity.openConnection();
      }
      conn.setDoInput(true);
      conn.connect();
      is = conn.getInputStream();
      int length = conn.getContentLength();
        
      // A missing Content-Length (-1) returns null, so only responses that declare their size are
      // downloaded.
      if (length >= 0) {
        // The initial capacity is capped at 8192 bytes; the buffer grows as needed.
        ByteArrayOutputStream imgBytes = new ByteArrayOutputStream(Math.min(length, 8192));
        
        byte[] tmpByte = new byte[512];
        int readLen = 0;
        int desPos = 0;
          
        // Reads at most 512 bytes per step and never past the declared length, e.g. length 1300
        // reads 512, 512, 276; if the stream ends early, the shorter array is returned.
        while (desPos < length
            && (readLen = is.read(tmpByte, 0, Math.min(tmpByte.length, length - desPos))) > 0) {
          imgBytes.write(tmpByte, 0, readLen);
          desPos += readLen;
        }
          
        return imgBytes.toByteArray();
      } else {
        return null;
      }
      
    } catch (IOException e) {
      closeQuietly(is);
      return null;
    } finally {
      closeQuietly(is);
    }
  }


}
