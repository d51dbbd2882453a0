/*
 * Masks a string by adding the matching byte of a repeating key to each byte of its
 * default-charset encoding, and writes each sum as "%" plus its decimal value.
 */
package com.ralrorix.util;

import java.util.regex.Pattern;

public final class StringEncoder {
	private final static Pattern percentPattern = Pattern.compile("%(\\d*)");
	
	public static String encode(String str) {
		byte[] strB = str.getBytes();
		byte[] keyB = "www.vendor.example".getBytes();
		StringBuilder buf = new StringBuilder();
		
		for (int i = 0; i < strB.length; ++i) {
			// Sums are not kept within one byte's range: byte 97 plus key byte 119 gives "%216".
			int byteB = strB[i] + keyB[i % keyB.length];
			buf.append("%" + byteB); 
		}
		
		return buf.toString();
	}
}
