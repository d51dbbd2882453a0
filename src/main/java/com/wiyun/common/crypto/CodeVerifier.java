/*
 * Checks a hex code and recovers a number from it. The first eight characters are hashed with MD5
 * into a binary key. The last eight hold a six-digit value XORed with the final byte, which is
 * unscrambled by sixteen rounds of XOR with key bits, rotation and fixed permutation. The result
 * is accepted only if it times 997 modulo the first byte equals the last byte.
 */
package com.wiyun.common.crypto;

import java.util.Random;

public final class CodeVerifier {
	static Random random = new Random();
	static int[][] permutations = { { 2, 3, 5, 4, 1, 0 }, { 3, 4, 5, 1, 0, 2 }, { 0, 5, 2, 1, 3, 4 }, { 5, 4, 3, 2, 0, 1 }, { 5, 3, 1, 4, 0, 2 },
			{ 2, 4, 0, 3, 5, 1 }, { 4, 2, 0, 3, 1, 5 }, { 4, 0, 2, 5, 1, 3 } };

	/**
	 * Decodes a hex code and checks it; returns the decoded number as a string, or null if the code is invalid.
	 */
	public static String parseCode(String code) {
		// Ten characters are the minimum so that both the eight-character head and the
		// eight-character tail can be cut out.
		if (code == null || code.length() < 10)
			return null;

		String result = null;

		try {

			int n1 = Integer.parseInt(code.substring(0, 2), 16);

			String head8hex = code.substring(0, 8);

			int n3 = Integer.parseInt(code.substring(code.length() - 2), 16);

			int n2 = Integer.parseInt(code.substring(code.length() - (8), code.length() - 2), 16);

			// Undoes the XOR of the six middle digits with the last byte; n2 0x123456 and n3 0x10
			// give 0x123446.
			int rc = n2 ^ n3;

			String rchex = String.format("%06x", rc);

			String md5hex = Md5Util.md5Hex(head8hex);

			int count = rchex.length();

			// rc is at most 0xFFFFFF, so rchex always has six digits and each half has three.
			int divisor = count / 2;

			int rc2 = rchex.length();

			long a = Math.abs(Long.parseLong(Md5Util.md5Hex(head8hex).substring(0, 8), 16));
			
			long b = Math.abs(Long.parseLong(Md5Util.md5Hex(md5hex).substring(0, 8), 16));

			String a_ = String.format("%010d", a);
			
			String b_ = String.format("%010d", b);
			
			String median16 = Md5Util.md5Hex(a_ + b_);
			
			long splitkey = a ^ b;
			
			// Even positions XOR in the character, shift left two, XOR b, then fold into 0 to 1e9;
			// odd positions only XOR in the character.
			for (int i = 0; i < 16; i++) {
				if (i % 2 == 0) {
					splitkey = (splitkey ^ median16.charAt(i)) << 2 ^ b;
					splitkey %= (long) 1e9;
					splitkey = Math.abs(splitkey);

				} else {
					splitkey ^= median16.charAt(i);
				}
			}

			String splitkey_binary = Long.toBinaryString(splitkey);

			if (splitkey_binary.length() > 56) {
				splitkey_binary.substring(0, 55);
			}

			String shred = rotate(splitkey_binary, +1, 15);
			for (int i = 15; i >= 0; i--) {
				int h1 = (int) Long.parseLong(rchex.substring(0, divisor), 16);
				int h2 = (int) Long.parseLong(rchex.substring(divisor, rc2), 16);

				// Each round XORs the three-digit halves with the first and last three key bits,
				// so k1 and k2 are 0 to 7.
				int k1 = Integer.valueOf(shred.substring(0, divisor), 2);
				int k2 = Integer.valueOf(shred.substring(shred.length() - divisor, shred.length()), 2);

				h1 ^= k1;
				h2 ^= k2;

				String f1 = String.format("%03x", h1);
				String f2 = String.format("%03x", h2);

				rchex = f1 + f2;
				shred = rotate(shred, -1, 1);
				rchex = permute(rchex, i + 1);
			}

			int coded = Integer.parseInt(rchex, 16);
			// With coded 5 and n1 16, 4985 % 16 is 9, so n3 must be 9; an n1 of zero throws and
			// yields null.
			if (coded * 997 % n1 == n3) {
				result = String.valueOf(coded);
			}

		} catch (Exception ex) {
			result = null;
		}

		return result;
	}

	/**
	 * Moves character i to position permutations[ordinal % 8][i]. Each row covers 0 to 5, so the
	 * input must have six characters; the rounds pass ordinals 16 down to 1.
	 */
	private static String permute(String g2, int ordinal) {
		String result = new String();

		ordinal = ordinal % 8;
		char[] mnew = g2.toCharArray();

		for (int i = 0; i < 6; i++) {
			mnew[permutations[ordinal][i]] = g2.charAt(i);
		}

		for (int i = 0; i < 6; i++) {
			result += mnew[i];
		}

		return result;
	}

	/**
	 * Direction 1 moves the last offset characters to the front, so "abcd" gives "dabc". Direction
	 * -1 moves the first offset characters to the end. The offset is taken modulo the length, and
	 * zero returns the input.
	 */
	private static String rotate(String shred, int direction, int offset) {
		String right = new String();
		offset %= shred.length();

		if (offset <= 0)
			return shred;

		switch (direction) {
		case 1:
			right = shred.substring(shred.length() - offset, shred.length()) + shred.substring(0, shred.length() - offset);
			break;

		case -1:
			offset++;
			right = shred.substring(offset - 1, shred.length()) + shred.substring(0, offset - 1);
			break;

		default:
			right = shred;
			break;
		}
		return right;
	}
}
