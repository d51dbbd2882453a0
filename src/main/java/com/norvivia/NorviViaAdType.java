/*
 * Lists the two ad kinds, each with a display string returned by getValue.
 */
package com.norvivia;

/**
 * 广告类型
 * 
 */
public enum NorviViaAdType {

	BANNER("banner"),
	FULLSCREEN("IMAGE AND VIDEO AD");

	private String value;

	private NorviViaAdType(String string) {
		this.value = string;
	}

	public final String getValue() {
		return value;
	}
}
