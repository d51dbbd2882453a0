/*
 * Converts between strings and bytes with a named charset. Null passes through as null, and an
 * unsupported charset name becomes an unchecked IllegalStateException, so callers need not catch a
 * checked exception.
 */
package com.wiyun.common.crypto;

import java.io.UnsupportedEncodingException;

public final class CharsetUtil {

	private static IllegalStateException wrapError(String charsetName, UnsupportedEncodingException e) {
		return new IllegalStateException(charsetName + ": " + e);
	}

	public static String decode(byte[] bytes, String charsetName) {
		try {

			return (bytes == null) ? null : new String(bytes, charsetName);

		} catch (UnsupportedEncodingException e) {

			throw wrapError(charsetName, e);
		}
	}

	public static byte[] encode(String s, String charsetName) {
		try {

			return (s == null) ? null : s.getBytes(charsetName);

		} catch (UnsupportedEncodingException e) {

			throw wrapError(charsetName, e);
		}
	}
}
