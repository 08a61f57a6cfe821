/*
 * Turns bytes into two-digit lowercase hex text and back, and logs byte arrays as space-separated
 * hex through LogUtil.
 */
package com.velrotro.util;

import com.velrotro.common.convert.ByteConverter;

public class HexUtil {

	public static String toHex(final byte b) {
		// Masking with 0xFF stops sign extension, so byte -1 gives "ff" and not "ffffffff".
		final String hs = Integer.toHexString(b & 0xFF);
		// A single digit is padded, so 0x0A gives "0a".
		return hs.length() == 1 ? ("0" + hs) : hs;
	}

	public static String toHex(final byte[] bytes) {
		final StringBuilder sb = new StringBuilder();
		if (bytes != null && bytes.length > 0) {
			for (int i = 0; i < bytes.length; i++) {
				sb.append(HexUtil.toHex(bytes[i]));
			}

			return sb.toString();
		} else {
			// A null or empty array returns null, not an empty string.
			return null;
		}

	}

	public static void log(final String tag, final String msg) {
		LogUtil.log("jLog_" + tag, tag + ":" + msg);
	}

	public static void logBytes(final String tag, final byte[] bytes) {
		String msg = "";
		for (int i = 0; i < bytes.length; i++) {
			msg += toHex(bytes[i]) + " ";
		}
		log(tag, msg);
	}

	public static byte[] hexToBytes(final String hexStr) {
		// An odd-length string drops its last character, so "abc" gives one byte, 0xab.
		final byte bytes[] = new byte[hexStr.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(
					hexStr.substring(i * 2, i * 2 + 2), 16);
		}
		return bytes;
	}

	// The first hex pair is the high byte, the second the low byte.
	public static int parseHexPair(final String str) {
		final byte higher = (byte) Integer.parseInt(str.substring(0, 2), 16);
		final byte lower = (byte) Integer.parseInt(str.substring(2, 4), 16);
		return ByteConverter.toInt(lower, higher);
	}
}
