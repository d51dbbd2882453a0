/*
 * Holds the URL, method, parameters and headers for one request, and turns the parameters into a
 * query string. buildQuery feeds both toString, which HttpRequestTask uses as the GET URL, and the
 * POST body.
 */
package com.ralrorix.http;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

import com.ralrorix.util.StringEncoder;

/**
 * HTTP连接所需的参数, 包括URL地址、请求方式、参数和HTTP消息头
 */
public final class RequestParams {
	private String url;
	private boolean encrypt;
	private int method;
	private Map params;
	private Map headers;

	/**
	 * 创建一个HTTP连接所需参数的对象
	 * 
	 * @param url
	 *            服务器地址
	 */
	public RequestParams(String url) {
		this.url = url;
		this.method = 0;
		// Linked maps keep insertion order, so parameters and headers are sent in the order they
		// were added.
		this.params = new LinkedHashMap();
		this.headers = new LinkedHashMap();
	}

	/**
	 * 获取自定义HTTP消息头
	 * 
	 * @return HTTP消息头
	 */
	public final Map getHeaders() {
		return headers;
	}

	/**
	 * 获取请求方式
	 * 
	 * @return 请求方式
	 */
	public final int getMethod() {
		return method;
	}

	/**
	 * 获取服务器URL地址
	 * 
	 * @return 服务器地址
	 */
	public final String getUrl() {
		return url;
	}
	
	/**
	 * Form-encodes the non-null parameters as UTF-8: {a:"1", b:null, c:"x y"} gives "a=1&c=x+y".
	 * With encrypt set, the whole query is replaced by StringEncoder's output. No parameters gives
	 * "".
	 */
	public final String buildQuery() {
		String query = "";
		
		if (params.isEmpty()) {
			// no param
		} else {
			// create query string
			final List pairs = new ArrayList();

			for (final Iterator itr = params.keySet().iterator(); itr.hasNext();) {
				final String key = itr.next().toString();
				final Object value = params.get(key);
				
				if (value != null)
					pairs.add(new BasicNameValuePair(key, value.toString()));
			}

			// format pairs to URI query
			query = URLEncodedUtils.format(pairs, "utf-8");

			if (encrypt) {
				query = StringEncoder.encode(query);
			}
		}
		
		return query;
	}

	/**
	 * 获取服务器地址和参数组成的URI字符串
	 * 
	 * @return URI字符串
	 */
	public final String toString() {
		String query = buildQuery();

		// url does't containt URI query
		if (query.equals("")) {
			return url;
		}

		return url + "?" + query;
	}
}
