/*
 * Standard Base64 using '+', '/' and '=' padding, with no line breaks. Encoding packs each three
 * bytes into four 6-bit alphabet indexes and pads the last group. Decoding relies on the table
 * built at class load: it skips characters outside the alphabet and returns null when the
 * significant characters do not form whole groups of four. Null or empty input gives empty output
 * in both directions.
 */
package com.evrerio.adon.android.utils;

import java.util.Arrays;

public final class Base64Codec {
    /**
     * Maps each 6-bit value to its character; decodeTable is its inverse.
     */
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    /**
     * Indexed by character code. Non-alphabet characters get -1, and '=' gets 0 so that padding
     * counts as a significant character.
     */
    private static final int[] decodeTable = new int[256];

    private static final char[] encodeToChars(final byte[] toEncode) {
        final int inLength = null == toEncode ? 0 : toEncode.length;
        if (0 == inLength) {
            return new char[0];
        }
        // Bytes that fill whole three-byte groups; for example, 7 gives 6.
        final int roundedLength = 3 * (inLength / 3);
        // Four characters per started group. The shift binds looser than +, so 7 bytes give
        // (1+2)<<2 = 12 and 6 bytes give (1+1)<<2 = 8.
        final int outputLength = 0 + (1 + (inLength - 1) / 3 << 2);
        final char[] output = new char[outputLength];
        int inputIndex = 0;
        int outputIndex = 0;
        int i = 0;
        int buffer;
        while(i < roundedLength) {
            // Packs three bytes big-endian into 24 bits; & 0xFF stops negative bytes
            // sign-extending over the higher bits.
            buffer = ((toEncode[inputIndex++] & 0xFF) << 16 | (toEncode[inputIndex++] & 0xFF) << 8 | toEncode[inputIndex++] & 0xFF);
            output[outputIndex++] = alphabet[(buffer >>> 18) & 0x3F];
            output[outputIndex++] = alphabet[(buffer >>> 12) & 0x3F];
            output[outputIndex++] = alphabet[(buffer >>> 6) & 0x3F];
            output[outputIndex++] = alphabet[buffer & 0x3F];
            i += 3;
        }
        // Now the leftover count: 0, 1 or 2 bytes.
        i = inLength - roundedLength;
        if (0 < i) {
            // A single byte b becomes b<<10, filling bits 10–17 and giving two characters plus
            // "==". Two bytes become b0<<10 | b1<<2, an 18-bit value that fills three characters
            // plus "=".
            buffer = (((toEncode[inputIndex] & 0xFF) << 10) | ((2 == i) ? ((toEncode[(inLength - 1)] & 0xFF) << 2) : 0));
            output[(outputLength - 4)] = alphabet[(buffer >> 12)];
            output[(outputLength - 3)] = alphabet[((buffer >>> 6) & 0x3F)];
            output[(outputLength - 2)] = ((2 == i) ? alphabet[(buffer & 0x3F)] : '=');
            output[(outputLength - 1)] = '=';
        }
        return output;
    }
    
    public static final String encodeToString(final byte[] input) {
        return new String(encodeToChars(input));
    }
    
    public static final byte[] decode(final String input) {
        final int inLength = null == input ? 0 : input.length();

        if (0 == inLength) {
            return new byte[0];
        }

        // Counts characters the table marks -1, such as whitespace or line breaks; the decode loop
        // later skips them.
        int numberOfIgnorableCharacters = 0;
        for (int i = 0; i < inLength; ++i) {
            if (0 > decodeTable[input.charAt(i)]) {
                ++numberOfIgnorableCharacters;
            }
        }

        // Significant characters, '=' included, must fill whole groups of four; 6 of them returns
        // null.
        if (0 != ((inLength - numberOfIgnorableCharacters) % 4)) {
            return null;
        }

        // Walks back from the end past trailing characters whose value is not positive, so pads
        // are counted only from that point on.
        int j = inLength;
        while (j > 1) {
            if (0 < decodeTable[input.charAt(--j)]) {
                break;
            }
        }
        int numberOfPads = 0;
        for (int n = j; n < inLength; ++n) {
            if ('=' == input.charAt(n)) {
                ++numberOfPads;
            }
        }
        // Example: "QQ==" gives 4*6>>3 = 3, minus 2 pads, so 1 byte.
        int length = ((inLength - numberOfIgnorableCharacters) * 6 >> 3) - numberOfPads;
            
        final byte[] output = new byte[length];
        int buffer = 0;
        int bufferBits = 0;
        int i = 0;
        int inputIndex = 0;
        // Stops once length bytes are written, so the zeros from trailing '=' never reach the
        // output.
        while (i < length) {
            int idx = input.charAt(inputIndex++);
            if (0 <= decodeTable[idx]) {
                // The k-th significant character in a group lands at bit 18-6k; after four
                // characters the buffer holds 24 bits.
                buffer |= (decodeTable[idx] << 18 - 6 * bufferBits++);
                if (4 == bufferBits) {
                    output[i++] = (byte) (buffer >> 16);
                    // The last group may yield only 1 or 2 bytes, bounded by length.
                    if (i < length) {
                        output[i++] = (byte) (buffer >> 8);
                        if (i < length) {
                            output[i++] = (byte) buffer;
                        }
                    }
                    buffer = 0;
                    bufferBits = 0;
                }
            }
        }
        return output;
    }
    
    static {
        // Runs once at class load, before any encode or decode; -1 marks characters the decoder
        // skips.
        Arrays.fill(decodeTable, -1);
        for(int i = 0, iS = alphabet.length; i < iS; ++i) {
            decodeTable[alphabet[i]] = i;
        }
        decodeTable['='] = 0;
    }
}
