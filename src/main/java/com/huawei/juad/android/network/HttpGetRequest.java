/*
 * Fetches URLs with one DefaultHttpClient and one reusable HttpGet. When the active connection is
 * a non-Wi-Fi WAP access point, requests go through the system's default proxy. The constructor
 * sets the proxy and timeouts once. Each get then resets the URI on the shared HttpGet and runs
 * it, so all calls on one instance share that request object.
 */
package com.huawei.juad.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpGetRequest {
    private HttpClient httpClient = new DefaultHttpClient();
    private HttpGet httpGet;

    public HttpGetRequest(Context context) {
        if (null != context) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);  
            NetworkInfo ni = cm.getActiveNetworkInfo();  
            int timeout = 10 * 1000;
            // extraInfo is read only for an available, connected, non-Wi-Fi network. Otherwise it
            // stays null and no proxy is set.
            String extraInfo = null;
            
            if (ni != null && ni.isAvailable() && ni.getState() == NetworkInfo.State.CONNECTED) {
                if (ni.getType() != ConnectivityManager.TYPE_WIFI) {
                    extraInfo = ni.getExtraInfo();
                }
            }
            
            // WAP access points go through the carrier's proxy
            if(null != extraInfo && (extraInfo.equals("3gwap") || extraInfo.equals("cmwap"))) {
                String proxyHost = android.net.Proxy.getDefaultHost(); 
                int proxyPort = android.net.Proxy.getPort(context);
                HttpHost proxyHttpHost = new HttpHost(proxyHost, proxyPort);
                
                // Timeouts are set only on the proxy path: 20 s for the socket and 10 s to
                // connect. Other connections keep the client's default timeouts.
                httpClient.getParams().setIntParameter("http.socket.timeout", 20 * 1000);
                httpClient.getParams().setIntParameter("http.connection.timeout", timeout);
                
                httpClient.getParams().setParameter("http.route.default-proxy", proxyHttpHost);
            }
            
        }
        
        httpGet = new HttpGet();
    }

    public HttpResponse get(String url) {
        // Protocol, I/O and malformed-URI errors are logged and give a null result, so callers
        // must check for null. Consuming the response entity is left to the caller.
        HttpResponse getResponse = null;
        try{
            httpGet.setURI(new URI(url));
            getResponse = httpClient.execute(httpGet);
        }catch(ClientProtocolException e){
            Log.e("JuAdUtil", "=============" + "HttpGetRequest get" + "============" + url, e);
        }catch(IOException e){
            Log.e("JuAdUtil", "=============" + "HttpGetRequest get" + "============" + url, e);
        }catch(URISyntaxException e){
            Log.e("JuAdUtil", "=============" + "HttpGetRequest get" + "============" + url, e);
        }
        return getResponse;
    }
}
