/*
 * Computes MD5 digests of bytes or of UTF-8 strings, with md5Hex giving hex through HexUtil. A
 * missing MD5 provider surfaces as an unchecked RuntimeException.
 */
package com.wiyun.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	public static byte[] md5(String s) {
		return md5(CharsetUtil.encode(s, "UTF-8"));
	}

	public static byte[] md5(byte[] bytes) {
		return getMessageDigest("MD5").digest(bytes);
	}

	public static String md5Hex(String s) {
		return HexUtil.toHex(md5(s));
	}

	private static MessageDigest getMessageDigest(String algorithm) {
		try {
			return MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e.getMessage());
		}
	}

}
