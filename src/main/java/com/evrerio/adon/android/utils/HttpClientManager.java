/*
 * Sends payloads to a server as a single process-wide client that keeps its connection settings
 * and a session cookie between calls. postData first recovers an RSA public key and encrypts the
 * payload through CryptoUtil. It then posts the Base64 result as a URL-encoded form with SDK
 * headers and stores any Set-Cookie value for later requests. A status other than 200 becomes an
 * AdException. Every failure, checked or not, reaches the caller unchanged through sneakyThrow,
 * although postData declares no exceptions.
 */
package com.evrerio.adon.android.utils;

import android.util.Log;

import com.evrerio.adon.android.exception.AdException;

import java.net.URI;
import java.security.PublicKey;
import java.util.LinkedList;
import java.util.List;

import javax.crypto.Cipher;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public final class HttpClientManager {
    private static HttpClientManager instance;
    private SchemeRegistry schemeRegistry;

    /**
     * Holds the last Set-Cookie value from a 200 response and is sent as the Cookie header on
     * every later request. All callers of the singleton therefore share one session.
     */
    private String sessionCookie = null;
	private HttpParams httpParams;
    private ThreadSafeClientConnManager connectionManager;

    private HttpClientManager()
    {
        super();
        httpParams = new BasicHttpParams();
        // Connect and read timeouts are both 30000 ms, and the socket buffer is 8192 bytes.
        HttpConnectionParams.setConnectionTimeout(httpParams, 30000);
        HttpConnectionParams.setSoTimeout(httpParams, 30000);
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        schemeRegistry = new SchemeRegistry();
        // Plain http uses port 80 and https uses 443 when the URI gives no port.
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public final static synchronized HttpClientManager getInstance() {
        if (instance == null) {
        	instance = new HttpClientManager();
        }
        return instance;
    }

    public final HttpResponse postData(String data, String uri, String sdkVersion) {
        try {
    		CryptoUtil.decryptDesString("REPLACE_WITH_DES_KEY_OF_24_BYTES_OR_MORE", "a61/A+5uKrsDvf3DuIoLifhEx9ryIUDH5wqYdlut/1a06lYILQQ6J0uxEcQdkPmcgRNrz1jYXZpLGl1cc3bathCcxbM9PxHlXgKzcR6gn2bif3EsXBZXLrX24J7Fg4M6Q251aO1MpOapDJX3JDLPhGhMqd9ZY4zUP3oTDEF8bUuRpyEBIfNPaLCFixVb6ThShCEErqvWRo+SaiMK4LIdtdlIozTCg4ZQ7IXGWw4J79luJkPXmSuv3TAb7SYgNjmPB+ZSAcfk6wWg0ukZFcdJRjPYNp4uF5Lt4aVe6J8akVikTBaRo4ftCV0O6kMv1/sD5LuXLnuz1/hFXhchdqLQgit+NgQ6va5Gk7B/Oh3pXAOBBXZjRMI8UfocmryFbnPDmZMyCcnEW8baIbos8ex3/T4V5n9uNbLOBvPo4TtckY4E7uF5I1zpW5fbBQK3bOPS3IzVGBDtl5gD4KxViVGoIHlwvfEhyWgTkhHFA29Pj2qye/3RntPstvhvbPz9QKDs4jiF2NiJ3A2Cw6P83bVaSpYtd9aQBH/SY7ZL+mSqaoIR69PX2nmI/OjxXOhp1gGjX2GDBbDM75fYihu4UWKBmqm5ynr88qkuTCLacXvvMrMNDe6UVTUZjo10zbxbkedRLnQpTIEsR1Y60rYg8C9slxpMSZNkuaEWjdNGulJKce8Mz8x/JWWbndXJ43GuSHRr30YMRJ7KrtBrEP08Rz5dOOpClJnNHWP0anZyy9IdZ09wLpAt++OyZklLdJMgKukut/sKVPUjLz0s3QU4Hp2+S4gIkxU9YDaBo6fabz69pi5TIEcqE3qaQ6XLuKQKdF5IGiwjUT041mzqAZ/qOOjifuIEEE01dMhqmIucD4DESdCDU0WjYHXMi/NBwP8Q60a0H57jBwPscG8aPGriqmS/EyDK88pBN0MVs4vQeMp6fGeIL+zRzaXt1bqoabjCMSTAaZ3rXjJzbM1k1hzu738i2SG1KWozADnQGyEaAmzLxBxdGVIrDIEP1q0berRgVKcoNyTc8n3kcRaFkku/uNxBEMzWA6EWEmH+h2NR5PJqMKm3YzzsKpSgE2JmiEkuz/5s1cFarRsno7yssYNagY8BXfSl7ngDYMGqn03+dVYvAzRnfsxOv4r5SLodLwp7/IOqJR475YANkaqz9UrGePVItc/5C3KEU4Dulve7hRcqsmf3B0kd+cf3CxFEWINAThMahfH+ZfD2818f/Lgfvj82n337HvM+vKEJ4M1cYTqScgm3v7RE3ubzPFeOBfi5tGZzE5pfMSh+WA8v9DrMRpqkfNlPMwciL7OnhEu0HUj6NMiUOflT98QecWw4WjovQ0KLb+Lucc6AB9TSDRBew7k6jTk8LSHU495MgZwehDUOn7fwigSJmxWLUkXGKkgWLMol5uTSmG2DoO6Ddr8FQB92169SGCZaHbVxYCyAAQwnNWYODSSvccBWF2CiLQZvZOvbxH7nBXCpdtHwQnQko9pOmoTDEycGsLr9OOqhMx+du3lPmS1NeT8+tlXfoOcPQKWqOUsxMyFUr6hlX9Iyd96HmQbZpf6fzAxMUqxnEiYCevQwtEakVVj1I9n838/+IAIMe+YRsSCJub/oIIeNNDAisb/b3wUVyMS1pKmaHm95+dSNeuNHOmYtO6xykjHQnezETvqQRDGo2UE+lv8JF0uSHTF32+8Irg37y3qrzYb4ZTYtVPGyGgNLPll59bq2AfDkWzkK9J2IOy0TxO16Rx7rZCx4yKnlfQgQQ10sTJAULepknBN5hWFRfs/9lus7unMH6xjfAC2IM8tsHA8S0RQSYjylGDj82muS8EeLfiLZmUcSYVt25Y3HoIaYqlJLA0Xj7Nvj2n8LuBRtKm0WNFEGA8E26mHAL6dfUuPCumbFZSj0yT9Dm2LKK/8h2Ek5n49iCkCtvYdC2EURQoCQhiuteTFXwnauHFIFTKJi1ya+DxVx9snBwF75bYOmfGXCyNwHB/pSK1EDfgacD7D3LiEePuqR07fEFfyWUdlkCsp7UM6oSJlKG87907yeYwqtaDaiPVPbTnkJX1ZL0VHgVAQfWh71pYiu0isnpa97v3v52HzjHE8c4e79xT/r44zJDhfOFpJStkECLAGFdSPhq4efzrvN59teCupgITCsjBlxU1oaWt9kXcZ0KDwUYaugD3O9");
    		// The decrypted text is itself Base64, and decoding it gives the DER bytes that
    		// createPublicKey expects.
    		byte[] binaryKey = Base64Codec.decode(CryptoUtil.decryptDesString("REPLACE_WITH_DES_KEY_OF_24_BYTES_OR_MORE", "O4+gWecUjeNBCuwRbLprfpbXPUWm6M/Gf5MWdje3W54VfqVAPL77PsAzKo/jnWAZvvKNXzLq2CHgs4xmdwaUYSi61B6SYNK9vxBQRyex+Ve7HC81uzZtECPV1ZY1Gqo/KwLlW3OkUzKWX+wLHqvoTeoHeWZy67JaICccBvsDxpGwk0qUfQGjiVBwocKKVIctrmdQTZ+LYEywhxUhKvKFhOxN8eUODfpxhHurkD+037FytJVnr8FiVPV43qtE+tsmgZ7qkw+v22LcGcx3QCWNR6UrLbv+hbMEUfYBSmo0hr7OObf3ZDxMwAidsop31TOfD2nVPyRhX3/BVdQufl5BgbPtfn8q3nWEwYivIHcRAiGnHXC8X4ZYXFE/H3kG+Jyuv2UA7VvutbHW2Qh5u6fM0LIPY7Ci4mx1VDiihlzZA6Schv9fUsmAO7hvNK4Lk0ueRC27kuqzkSa5qZf0NjS1GEuFEHrps6JpVnwSoPh7P6An3KPBICxaHZHXuZfogmAU+pv0HTez/XZgC3t9Ouh2CT=="));
			PublicKey publicKey = CryptoUtil.createPublicKey(binaryKey);
			Cipher encryptCipher = CryptoUtil.createRsaEncryptCipher(publicKey);
			// The payload becomes UTF-8 bytes, then RSA output in 245-byte chunks, then Base64
			// text for the form field. Example: a 300-byte payload becomes two RSA blocks, which
			// are joined before encoding.
			String encryptedData = Base64Codec.encodeToString(CryptoUtil.doFinalChunked(data.getBytes("UTF-8"), encryptCipher));
			URI u = new URI(uri);
			// Every call builds a new connection manager and client and replaces the field. Only
			// the manager from the latest call is later asked to close expired connections.
			connectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
	        HttpClient httpClient = new DefaultHttpClient(connectionManager, httpParams);
	        HttpPost httpRequest = new HttpPost(u);
	        List <NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
	        nameValuePairs.add(new BasicNameValuePair("data", encryptedData));
	        // The form body carries exactly two fields, the encrypted payload and the fixed "p"
	        // value "01", URL-encoded as UTF-8.
	        nameValuePairs.add(new BasicNameValuePair("p", "01"));
	        httpRequest.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

	        httpRequest.setHeader("X-ADON-SDK_NAME", "Android");
	        httpRequest.setHeader("X-ADON-SDK_VERSION", sdkVersion);

			// No cookie is sent on the first request, or at any time before a 200 response has set
			// one.
			if (sessionCookie != null) {
	            httpRequest.setHeader("Cookie", sessionCookie);
	        }

	        HttpResponse response = httpClient.execute(httpRequest);
	        // Any status other than 200 throws AdException before cookies are read, so a failed
	        // response never updates sessionCookie. The exception passes through the catch below
	        // and reaches the caller as it was thrown.
	        if(response.getStatusLine().getStatusCode() != HttpStatus.SC_OK)
	        {
	        	Log.i("getStatusCode", String.valueOf(response.getStatusLine().getStatusCode()));
	            throw new AdException("getStatusCode() != HttpStatus.SC_OK\n" + response.getStatusLine().getStatusCode());
	        }

	        Header headers[] = response.getHeaders("Set-Cookie");
	        int i, len;
	        // When several Set-Cookie headers arrive, the last one overwrites the others; with
	        // none, the previous cookie is kept. The whole header value is stored, attributes
	        // included.
	        for (i=0, len=headers.length; i < len; i++) {
	            sessionCookie = headers[i].getValue();
	        }

	        connectionManager.closeExpiredConnections();
	        // The response entity is not consumed here; the caller reads it.
	        return response;
		} catch (Throwable t) {
			// Pass checked exceptions on unchanged without declaring them
			throw sneakyThrow(t);
		}
    }

    /**
     * T is erased, so the cast checks nothing and the original throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t); the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
