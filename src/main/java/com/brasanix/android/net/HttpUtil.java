/*
 * Sends HTTP requests for the app, connecting directly or through PROXY_HOST on port 80 whenever
 * NetworkStateChecker reports a WAP or proxy network. upload streams one local file as a multipart
 * POST. post sends form fields through HttpClient and reacts to the server's login result codes.
 * fetchBytes downloads a body of declared length into memory. None of them throws an IOException
 * to the caller: upload returns a fixed failure string, post returns "connection_fail" or
 * "warning_relogin", and fetchBytes returns null.
 */
package com.brasanix.android.net;

import android.content.Context;
import android.util.Log;

import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.api.parser.BaseParser;
import com.brasanix.android.util.NetworkStateChecker;
import com.brasanix.android.util.PathUtil;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;

public final class HttpUtil {

    /** The WAP gateway's address: the setting mclib.proxy.host, else the carriers' one. */
    public static final String PROXY_HOST = System.getProperty("mclib.proxy.host", "10.0.0.172");

    /** 日志输出  */
    private static boolean DEBUG = false;

    /**
     * Posts the file at filePath as the single multipart part "file1" to fileurl and returns the
     * response body read by PathUtil.readStream. No network, a bad URL, an unreadable file or any
     * other exception all return the same failure string, so callers cannot tell these causes
     * apart.
     */
    public static String upload(String fileurl, String filePath,
            Context context) {
        if (!NetworkStateChecker.isNetworkAvailable(context)) {
            return "{rs:0,reason:\"upload_images_fail\"}";
        }

        HttpURLConnection conn = null;
        DataOutputStream dos = null;
        // 分隔线
        String BOUNDARY = "*****";
        int bytesRead;
        byte[] buffer;
        // Files are copied in 1024-byte chunks, so a 2500-byte file goes out as writes of 1024,
        // 1024 and 452 bytes.
        int maxBufferSize = 1 * 1024;// 1k
        String fileName = "";
        // fileName is only the part after the last PathUtil.fileSeparator. With no separator, or a
        // null filePath, it stays empty and the part is sent with filename "".
        if (filePath != null) {
            if (filePath.lastIndexOf(PathUtil.fileSeparator) >= 0) {
                fileName = filePath
                        .substring(filePath.lastIndexOf(PathUtil.fileSeparator) + 1);
            } else {
                fileName = "";
            }
        }
        try {
            URL url = new URL(fileurl);
            boolean wapNetwork = NetworkStateChecker.isWapNetwork(context)
                    || NetworkStateChecker.isProxyNetwork(context);
            final String proxyName;
            final int proxyPort = 80;
            proxyName = PROXY_HOST;
            // Only WAP or proxy networks are routed through the gateway, and the gateway port is
            // always 80.
            if (wapNetwork) {
                // 通过proxy方式连接
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                        proxyName, proxyPort));
                conn = (HttpURLConnection) url.openConnection(proxy);
            } else {
                // 直接连接
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + BOUNDARY);
            // Opening the output stream commits the request headers, so every setRequestProperty
            // call must come before this line.
            dos = new DataOutputStream(conn.getOutputStream());
            // The body is laid out as the opening boundary line, the part headers, a blank line,
            // the raw file bytes, CRLF, and then the closing boundary with a trailing "--".
            dos.writeBytes("--" + BOUNDARY + "\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"file1\";"
                    + "filename=\"" + fileName + "\"" + "\r\n");
            dos.writeBytes("\r\n");

            FileInputStream fileInputStream = new FileInputStream(filePath);
            buffer = new byte[maxBufferSize];
            bytesRead = fileInputStream.read(buffer);
            while (bytesRead != -1) {
                dos.write(buffer, 0, bytesRead);
                bytesRead = fileInputStream.read(buffer);
            }
            dos.writeBytes("\r\n");
            dos.writeBytes("--" + BOUNDARY + "--"
                    + "\r\n");
            fileInputStream.close();
            dos.flush();
            // Reading the response is what completes the exchange; the output stream is closed
            // only after the body has been read.
            String result = PathUtil.readStream(conn.getInputStream());
            dos.close();
            return result;
        } catch (Exception ioe) {
            // upload failed
        }
        return "{rs:0,reason:\"upload_images_fail\"}";
    }

    /**
     * Sends params as a UTF-8 form POST and returns the body, or "{}" when the body reads as null.
     * It returns "connection_fail" on a status other than 200/206, on a gateway page or on an
     * exception, and "warning_relogin" when the server asks for a new login. The caller's map is
     * changed in place: random, packageName and appKey are put into it, replacing any existing
     * values.
     */
    public static String post(String requestUrl, Map params,
            Context context) {
        if (DEBUG) {
            Log.i("HttpClientUtil", "urlString = " + requestUrl);
        }
        String uri = requestUrl;
        // tempURL only feeds the debug log; the fields themselves travel in the request body.
        String tempURL = uri + "?";
        boolean wapNetwork = NetworkStateChecker.isWapNetwork(context)
                || NetworkStateChecker.isProxyNetwork(context);
        final String proxyName;
        final int port = 80;
        proxyName = PROXY_HOST;
        final HttpHost proxy = new HttpHost(proxyName, port, "http");
        final HttpResponse response;
        String hostName = "";
        int hostIndex = uri.toLowerCase().indexOf("/", 8);
        if (hostIndex == -1) {
            hostName = "";
        } else {
            if (uri.startsWith("http://")) {
                hostName = uri.substring(7, hostIndex);
            } else if (uri.startsWith("https://")) {
                hostName = uri.substring(8, hostIndex);
            } else {
                hostName = uri.substring(hostIndex + 1);
            }
        }
        // target is used only on WAP networks, where the request is executed against this host on
        // port 80 through the proxy set below.
        final HttpHost target = new HttpHost(hostName, port, "http");
        final HttpClient client = new DefaultHttpClient();
        if (wapNetwork) {
             client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
             proxy);
        } 
        final HttpPost request = new HttpPost(requestUrl);
        String result = null;
        
        // 设置超时 120秒
        HttpConnectionParams.setConnectionTimeout(client.getParams(), 120000);
        HttpConnectionParams.setSoTimeout(client.getParams(), 120000);
        try {
            List<NameValuePair> posts = new ArrayList<NameValuePair>();
            // These three fields are added to every request. Because params itself is changed, a
            // retry below sends them again with the same values.
            params.put("random",ActivityRegistry.random);
            params.put("packageName",context.getPackageName());
            params.put("appKey", MagicActionStore.getInstance(context).getBpAppKey());
            if (params != null && !params.isEmpty()) {
                for (Iterator it = params.keySet().iterator(); it.hasNext();) {
                    String key = (String) it.next();
                    // Keys and values are cast to String. A non-String entry throws
                    // ClassCastException, which the catch below turns into "connection_fail".
                    String val = (String) params.get(key);

                    posts.add(new BasicNameValuePair(key, val));
                    tempURL += key + "=" + (String) params.get(key) + "&";
                }
            }
            if (DEBUG) {
                Log.i("HttpClientUtil", "tempURL = " + tempURL);
            }
            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(posts, "UTF-8");
            request.setEntity(entity);
            
            if (wapNetwork) {
                response = client.execute(target, request);
            } else {
                response = client.execute(request);
            }
            // A 206 partial-content reply is treated the same as 200.
            if (response.getStatusLine().getStatusCode() == 200
                    || response.getStatusLine().getStatusCode() == 206) {

                // 校验是否是网关返回的数据
                Header[] headers = response.getHeaders("Content-Type");
                // A carrier gateway can answer with its own WML page and status 200; such a reply
                // counts as a failed connection, not as data.
                if (headers != null) {
                    for (Header header : headers) {
                        // 网关的Content-Type为text/vnd.wap.wml，需要设为连接失败
                        if ("text/vnd.wap.wml".equalsIgnoreCase(header
                                .getValue())) {
                            return "connection_fail";
                        }
                    }
                }

                result = PathUtil.readStream(response.getEntity());
                if (DEBUG) {
                    Log.i("HttpClientUtil", "results = " + result);
                }
                // The body's result code decides the next step: return the body, log in again and
                // retry, or ask for a fresh login.
                int rs = BaseParser.parseResultCode(result);
                if (rs == ActivityRegistry.autoLoginCode) {// 自动登录
                    // A logged-in user is logged in again with the stored profile; otherwise the
                    // stored id and name are registered as a visitor. Only when that succeeds
                    // ("rs_succ" or 0) is the same request resent by a recursive call; otherwise
                    // the original body is returned.
                    ConfigStore impl = new UserServiceImpl(context);
                    UserProfile userProfile = impl.getCurrentUser();

                    if (impl.isLoggedIn()) {
                        if (impl.login(userProfile.getUserId(),
                                userProfile.getUserName(),
                                userProfile.getEmail(),
                                userProfile.getIntroduction(), true, true,"true").equals(
                                "rs_succ")) {
                            return post(requestUrl, params, context);
                        }
                    } else {// 游客自动登录
                        if (impl.registerVisitor(userProfile.getUserId() + "",
                                userProfile.getUserName()) == 0) {
                            return post(requestUrl, params, context);
                        }
                    }
                } else if (rs == ActivityRegistry.reloginRequiredCode) {// 重新登录
                    // loginMode is switched on unless it is explicitly off.
                    if (ActivityRegistry.loginMode != ActivityRegistry.loginModeOff) {
                        ActivityRegistry.loginMode = ActivityRegistry.loginModeOn;
                    }
                    return "warning_relogin";
                }

                if (result == null) result = "{}";
                return result;
            }
            return "connection_fail";
            
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "connection_fail";
    }

    static final int DEFAULT_BUFFER_SIZE = 512;
    /**
     * Ignores a failing close and accepts null, then calls System.gc whether or not the close
     * succeeded.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            } finally {
                System.gc();
            }
        }
    }

    /**
     * 通过URL下载数据并转换成byte数组, 失败或内容长度未知时返回null
     */
    public static synchronized byte[] fetchBytes(String url, Context context) {
        // data stays null for a malformed URL, an IOException or an unknown content length (-1).
        // Only IOException is caught, so other runtime exceptions reach the caller. Because the
        // method is synchronized on the class, concurrent calls run one after another.
        byte[] data = null;
        URL httpURL;
        try {
            httpURL = new URL(url);
        } catch (Exception e) {
            return data;
        }
        InputStream in = null;
        try {
            boolean wapNetwork = NetworkStateChecker.isWapNetwork(context)
                    || NetworkStateChecker.isProxyNetwork(context);
            final String proxyName;
            final int proxyPort = 80;
            proxyName = PROXY_HOST;
            HttpURLConnection httpUrlConnection;
            if (wapNetwork) {
                // 通过proxy方式连接
                Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
                        proxyName, proxyPort));
                httpUrlConnection = (HttpURLConnection) httpURL.openConnection(proxy);
            } else {
                // 直接连接
                httpUrlConnection = (HttpURLConnection) httpURL.openConnection();
            }
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.connect();
            in = httpUrlConnection.getInputStream();
            // The body is read only when the server sends a Content-Length; a length of 0 gives an
            // empty array.
            int size = httpUrlConnection.getContentLength();
            if (size >= 0) {
                ByteArrayOutputStream out = new ByteArrayOutputStream(
                        Math.min(size, DEFAULT_BUFFER_SIZE));
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                int read;
                int remaining = size;
                // The loop never reads past the declared length: for size 1300 it asks for 512,
                // 512 and then 276 bytes. If the stream ends early, the shorter array is returned.
                while (remaining > 0
                        && (read = in.read(buffer, 0,
                                Math.min(buffer.length, remaining))) > 0) {
                    out.write(buffer, 0, read);
                    remaining -= read;
                }
                data = out.toByteArray();
            }
        } catch (IOException e) {
            data = null;
        } finally {
            // The stream is closed on success and failure alike.
            closeQuietly(in);
        }
        return data;
    }
}
