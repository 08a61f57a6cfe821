package com.velrotro.common.convert;

public class ByteConverter {

	/**
	 * The unsigned 16-bit value of two bytes, e.g. lower 0x02 and higher 0x01 give 258.
	 */
	public static int toInt(final byte lower, final byte higher) {
		// Masking stops sign extension: without it, byte 0xFF would read as -1 rather than 255.
		return ((higher & 0xFF) << 8) | (lower & 0xFF);
	}
}
