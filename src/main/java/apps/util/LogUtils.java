/*
 * Thin wrappers over android.util.Log at the error, debug and info levels, with category as the
 * tag.
 */
package apps.util;

import android.util.Log;

public class LogUtils {

	public static void logError(String category, String message){
		Log.e(category, message);
	}
	
	public static void logDebug(String category, String message){
		Log.d(category, message);
	}
	
	public static void logInfo(String category, String message){
		Log.i(category, message);
	}
	
}
