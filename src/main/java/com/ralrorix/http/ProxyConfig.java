/*
 * Holds a proxy host name whose port is always 80.
 */
package com.ralrorix.http;

/**
 * 一个HTTP代理服务器配置对象, 主机和端口号
 */
public final class ProxyConfig {
	private String host;
	private int port;
	
	public ProxyConfig(String hostName) {
		host = hostName;
		port = 80;
	}

	/**
	 * 获取代理服务器主机名
	 * @return 代理服务器主机名
	 */
	public final String getHost() {
		return host;
	}

	/**
	 * 获取代理服务器端口号
	 * @return 代理服务器端口号
	 */
	public final int getPort() {
		return port;
	}
}
