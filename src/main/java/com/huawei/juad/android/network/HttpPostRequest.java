/*
 * Sends a single POST over HttpURLConnection and returns the status code and, for a 200 response,
 * the body read as UTF-8. The public constructor opens the connection, going through the system's
 * default HTTP proxy when the active non-Wi-Fi network names a WAP access point. post then
 * configures the connection, sends the data, reads the reply and disconnects, so each instance
 * handles one request. The package-private constructor builds only Apache client objects and
 * leaves urlConn null, so post on that instance returns null.
 */
package com.huawei.juad.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketAddress;
import java.net.URL;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpPostRequest {

    private HttpClient httpClient;
    private HttpURLConnection urlConn;
    private HttpGet httpGet;

    HttpPostRequest() {
        httpClient = new DefaultHttpClient();
        httpGet = new HttpGet();
    }

    /**
     * A null context or a malformed URL leaves urlConn null. The exception is printed, not thrown.
     */
    public HttpPostRequest(Context context, String url) {
        try {
            URL u = new URL(url);

            if (null != context) {

                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
                NetworkInfo ni = cm.getActiveNetworkInfo();

                String extraInfo = null;
                if (ni != null && ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                    if (ni.getType() != ConnectivityManager.TYPE_WIFI) extraInfo = ni.getExtraInfo();
                }

                if (null != extraInfo && (extraInfo.equals("3gwap") || extraInfo.equals("cmwap"))) {

                    String proxyHost = android.net.Proxy.getDefaultHost();
                    int proxyPort = android.net.Proxy.getDefaultPort();

                    SocketAddress socketAddr = new InetSocketAddress(proxyHost, proxyPort);

                    // 创建Proxy
                    Proxy proxy = new Proxy(Proxy.Type.HTTP, socketAddr);

                    urlConn = (HttpURLConnection) u.openConnection(proxy);
                } else {
                    urlConn = (HttpURLConnection) u.openConnection();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String[] post(byte[] data) {
        String[] results = null;
        DataOutputStream out = null;
        InputStream is = null;
        try {
            if (null == urlConn) {
                return null;
            }

            // The connection gets 20 s to connect and 10 s for each read.
            urlConn.setConnectTimeout(20 * 1000);
            urlConn.setReadTimeout(10 * 1000);

            // 是否使用缓存
            urlConn.setUseCaches(false);

            // 设置请求的方法（默认为Get）
            urlConn.setRequestMethod("POST");

            // 由于是POST方法，所以要写变量
            // 必须放在connect()方法前面，否则无效
            urlConn.setDoOutput(true);

            urlConn.connect();

            // Null or empty data sends no body, but the request is still a POST with output
            // enabled.
            if (null != data && data.length > 0) {

                out = new DataOutputStream(urlConn.getOutputStream());
                out.write(data);
                out.close();
            }

            int code = urlConn.getResponseCode();
            // results[0] always holds the status code as text. results[1] stays null unless the
            // code is 200.
            results = new String[2];
            results[0] = String.valueOf(code);
            if (code == 200) {
                is = urlConn.getInputStream();
                InputStreamReader streamReader = new InputStreamReader(is, "UTF-8");
                final char[] buf = new char[2048];
                final int length = buf.length;
                StringBuffer data2 = new StringBuffer();
                int read;
                // The body is read in chunks of up to 2048 characters until end of stream, and
                // each chunk is appended using the count actually read.
                while ((read = streamReader.read(buf, 0, length)) != -1)
                    data2.append(buf, 0, read);
                results[1] = data2.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // These closes cover streams left open when an exception skipped their normal close.
            // disconnect then runs on every path, so the instance cannot serve a second post.
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (null != urlConn) urlConn.disconnect();
        }

        // The result is null if there is no connection or an exception occurs before the array is
        // created. A failure while reading the body still returns the status code with a null
        // body.
        return results;
    }
}
