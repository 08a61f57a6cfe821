/*
 * Sends msg to Android's log at debug level under tag.
 */
package com.velrotro.util;

import android.util.Log;

public class LogUtil {

	public static void log(final String tag, final String msg) {
		Log.d(tag, msg);
	}
}
