/*
 * Groups stateless static helpers: lenient number parsing that falls back to a given or fixed
 * value, clock-style and fixed-decimal string formatting, screen metrics and device-model checks,
 * resource lookup, and connectivity and foreground checks. The parsing helpers turn any object
 * into text with ""+obj and trim it first, so numbers held as other types are accepted.
 * roundDouble and roundToDecimal round through DecimalFormat text and parse it back, and the
 * duration formatters build on formatHours, formatMinutes and formatSeconds. The screen-size
 * helpers cast their Context to Activity, so a non-Activity context throws ClassCastException.
 */
package apps.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AppUtils {

	/**
	 * Rounds by formatting with formatDecimal and parsing the text back, e.g. 2.36 with 1 decimal
	 * gives "2.4" and then 2.4; text that cannot be parsed gives 0.
	 */
	public static double roundDouble(double value, int decimal){
		double result = 0d;
		String strFormat = formatDecimal(value, decimal);
		result = parseDoubleWithDefault(strFormat, 0);
		return result;
	}
	
	/**
	 * Any non-null object is converted to its string form and trimmed, so " 3.5 " gives 3.5; null,
	 * or text that Double.parseDouble rejects, gives dValue.
	 */
	public static double parseDoubleWithDefault(Object obj, double dValue){
		double result = dValue;
		if(obj == null) return dValue;
		try{
			obj = (""+obj).trim();
			result = Double.parseDouble((String)obj);
		}catch(Exception exc){
			result = dValue;
		}
		return result;
	}
	
	/**
	 * Parses as a double and then narrows to float, so text too large for a float becomes infinity
	 * rather than falling back to dValue.
	 */
	public static float parseFloatWithDefault(Object obj, float dValue){
		float result = dValue;
		if(obj == null) return dValue;
		try{
			obj = (""+obj).trim();
			result = (float) Double.parseDouble((String)obj);
		}catch(Exception exc){
			result = dValue;
		}
		return result;
	}
	
	/**
	 * Width in pixels as reported by Display.getMetrics for the activity's default display.
	 */
	public static int getScreenWidth(Context context){
		int widthPixels = 0;
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		widthPixels = displayMetrics.widthPixels;
		return widthPixels;
	}
	
	/**
	 * Builds a fully qualified name "package:type/name", which is why getIdentifier gets null for
	 * its type and package arguments; 0 means not found, and any exception also yields 0.
	 */
	public static int getResourceId(Context context, String typeResource, String resourceName){
		int result = 0;
		try{
			result = context.getResources().getIdentifier(context.getPackageName() + ":" + typeResource + "/" + resourceName, null, null);
		}catch(Exception exc){}
		return result;
	}
	
	/**
	 * Whole years from dob to now: the calendar-year difference, minus one when this year's month
	 * and day have not yet reached those of dob.
	 */
	public static int getYearsBetween(Date dob) {
 		int yearBetweenDob = 0;
 		try{
 	        Calendar cal = Calendar.getInstance();
 	        int year1 = cal.get(Calendar.YEAR);
 	        int month1 = cal.get(Calendar.MONTH) + 1;
 	        int day1 = cal.get(Calendar.DATE);
 	        
 	        cal.setTime(dob);
 	        int year2 = cal.get(Calendar.YEAR);
 	        int month2 = cal.get(Calendar.MONTH) + 1;
 	        int day2 = cal.get(Calendar.DATE);
 	        yearBetweenDob = year1 - year2;
 	        // Example: now month 3 day 10, dob month 3 day 15, year difference 24; the months are
 	        // equal and 10 < 15, so 23 is returned. On the birthday itself the day check fails and
 	        // the full difference stands.
 	        if (month1 <= month2) {
 	            if (month1 == month2) {
 	                if (day1 < day2) {
 	                    yearBetweenDob--;
 	                }
 	            } else {
 	                yearBetweenDob--;
 	            }
 	        }
 		}catch(Exception exc){
 			// A null dob makes setTime throw; the trace is printed and 0 is returned, because the
 			// difference is assigned only after setTime succeeds.
 			exc.printStackTrace();
 		}
        return yearBetweenDob;
    }
	
	/**
	 * Returns -1 for null or unparsable text, so an input of "-1" gives the same result as a
	 * failure.
	 */
	public static Integer parseInteger(Object str){
		Integer result = -1;
		if(str == null) return -1;
		try{
			str = (""+str).trim();
			result = Integer.parseInt((String)str);
		}catch(Exception exc){}
		return result;
	}
	
	/**
	 * Same parsing as parseInteger but with defValue as the fallback; decimal text such as "2.5"
	 * fails Integer.parseInt and gives defValue.
	 */
	public static Integer parseIntegerWithDefault(Object str, int defValue){
		Integer result = defValue;
		if(str == null) return defValue;
		try{
			str = (""+str).trim();
			result = Integer.parseInt((String)str);
		}catch(Exception exc){}
		return result;
	}
	
	/**
	 * Splits seconds into hours, minutes and seconds, each padded to two digits; hours do not
	 * wrap, so 3725 gives "01:02:05" and 90000 gives "25:00:00".
	 */
	public static String formatDuration(int secs){
		StringBuilder sb = new StringBuilder();
		int hour = secs / 3600;
		int min = (secs % 3600) / 60;
		int sec = (secs % 3600) % 60;
		sb.append((hour < 10)?"0"+hour:hour);
		sb.append(":");
		sb.append((min < 10)?"0"+min:min);
		sb.append(":");
		sb.append((sec < 10)?"0"+sec:sec);
		return sb.toString();
	}
	
	/**
	 * Removes the listener at once and reattaches it after delayMSec, so touches during the delay
	 * are ignored. The Handler binds to the calling thread's Looper, so the caller must run on a
	 * thread that has one.
	 */
	public static void setTouchListenerDelayed(final View view, final int delayMSec, final View.OnTouchListener listener){
		view.setOnTouchListener(null);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable(){
			public void run(){
				view.setOnTouchListener(listener);
			}
		}, delayMSec);
	}
	
	/**
	 * Exact match of Build.MODEL after trimming both sides; case matters.
	 */
	public static boolean isNexus7(){
		boolean result = false;
		String devName = Build.MODEL;
		result = isEqualTrimmed(devName, "Nexus 7");
		return result;
	}
	
	public static boolean hasMenuBar(Activity activity){
		DisplayMetrics displayMetrics = new DisplayMetrics();  
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getMetrics(displayMetrics);

		DisplayMetrics realDisplayMetrics = new DisplayMetrics();

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			//new pleasant way to get real metrics
			display.getRealMetrics(realDisplayMetrics);
		} else {
			//reflection for this weird in-between time
			try {			    	
				Class<?> c = Class.forName("android.view.Display");
				Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
				method.invoke(display, realDisplayMetrics);
			} catch (Exception e) {
				realDisplayMetrics.setToDefaults();
				e.printStackTrace();
			}
		}
		
		// The framework resource config_showNavigationBar gives the starting answer; an id of 0
		// means the resource is absent and leaves false.
		boolean hasMenuBar = false;
		Resources resources = activity.getResources();
	    int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
	    if (id > 0) {
	        hasMenuBar = resources.getBoolean(id);
	    }
	    // The system property qemu.hw.mainkeys, read by reflection because SystemProperties is not
	    // public API, overrides the resource: "1" means no bar, "0" forces one, and any other
	    // value keeps the resource answer.
	    try {
	        Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
	        Method m = systemPropertiesClass.getMethod("get", String.class);
	        String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
	        if ("1".equals(navBarOverride)) {
	        	hasMenuBar = false;
	        } else if ("0".equals(navBarOverride)) {
	        	hasMenuBar = true;
	        }
	    } catch (Exception e) {
	    	// A failed reflective lookup keeps what the resource flag said.
	    }
	    
	    LogUtils.logError("===hasMenuBar===", "| " + hasMenuBar);
	    
		return hasMenuBar;
	}
	
	/**
	 * Treats null, blank text and the literal words "null" or "<null>", in any case and with
	 * surrounding spaces, as empty.
	 */
	public static boolean isEmptyOrNull(String str){
		if(str == null) return true;
		if(str.trim().equals("")) return true;
		if(str.trim().toLowerCase().equals("null")) return true;
		if(str.trim().toLowerCase().equals("<null>")) return true;
		return false;
	}
	
	/**
	 * Two nulls are equal and a single null is unequal; otherwise both strings are trimmed and
	 * compared case-sensitively.
	 */
	public static boolean isEqualTrimmed(String str1, String str2){
		if(str1 == null && str2 == null) return true;
		if(str1 == null && str2 != null) return false;
		if(str1 != null && str2 == null) return false;
		if(str1.trim().equals(str2.trim())) return true;
		return false;
	}
	
	/**
	 * Scales a size given for a 320-pixel-wide layout to the real screen width while keeping the
	 * aspect ratio; if either side is 0, the input is returned truncated to int without scaling.
	 */
	public static int[] computeScaledSize(Context context, float width, float height){
		int x = 0, y = 0;
		if(height == 0f || width == 0f){
			return new int[]{(int)width, (int)height};
		}
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();  
		display.getMetrics(displayMetrics);
		// Example: width 160, height 90, screen 1080 wide; 320/160 = 2 gives contentWidth 540,
		// then 540/(160/90) = 303.75 truncates to 303, so the result is {540, 303}.
		int contentWidth = (int)(displayMetrics.widthPixels / (320f / (width * 1f)));
		y = (int)((contentWidth * 1f) / (width/ (height * 1f)));
		x = contentWidth;
		LogUtils.logError("size" , x + ":" + y + " = " + displayMetrics.widthPixels);
		return new int[]{x, y};
	}
	
	/**
	 * Same parsing as parseDoubleWithDefault, with a fixed fallback of -1.
	 */
	public static double parseDoubleSafe(Object obj) {
		double result = -1;
		if(obj == null) return result;
		try {
			obj = (""+obj).trim();
			result = Double.parseDouble(("" + obj));
		} catch (Exception ex) {}
		return result;
	}
	
	/**
	 * Height in pixels from the same Display.getMetrics call that getScreenWidth uses.
	 */
	public static int getScreenHeight(Context context){
		int heightPixels = 0;
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();  
		display.getMetrics(displayMetrics);
		heightPixels = displayMetrics.heightPixels;
		return heightPixels;
	}
	
	/**
	 * Formats value with up to maxDecimal places and then pads with zeros to exactly that many; a
	 * count of 0 or less gives a whole number.
	 */
	public static String formatDecimal(double value, int maxDecimal){
		String result = "";
		String format = "";
		for(int i = 0; i < maxDecimal; i++){
			format += "#";
		}
		// With maxDecimal 2 the pattern is "#.##"; DecimalFormat rounds half-even by default and
		// drops trailing zeros, so 3.5 becomes "3.5" and 3 becomes "3".
		String pattern = isEmptyOrNull(format) ? "#" : "#." + format;
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		result = decimalFormat.format(value);
		// Locales that use a comma as the decimal separator produce "3,5"; replacing it keeps the
		// dot form that the split below and Double.parseDouble expect.
		result = result.replaceAll(",", ".");
		int dotIdx = result.indexOf(".");
		// No dot means the value was whole, so 3 with 2 places becomes "3.00"; otherwise the
		// fraction is padded, so "3.5" becomes "3.50".
		if(dotIdx == -1 && !isEmptyOrNull(format)){
			result += ".";
			for(int i = 0;i < maxDecimal; i++){
				result += "0";
			}
		}else if(dotIdx != -1){
			String[] parts = result.split("[.]");
			if(parts.length > 1){
				String decPart = parts[1];
				if(decPart.length() < maxDecimal){
					for(int i = decPart.length(); i < maxDecimal; i++){
						result += "0";
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Whole hours, padded to two digits below 10, e.g. 3725 gives "01".
	 */
	public static String formatHours(int secs){
		String result = "";
		int hrs = secs / 3600;
		result = (hrs < 10)?"0"+hrs:""+hrs;
		return result;
	}
	
	/**
	 * Shows the hours part only when it is above 0: 125 gives "02:05", while 3725 gives
	 * "01:02:05".
	 */
	public static String formatTimeHms(int secs){
		String result = "";
		int hrs = secs / 3600;
		if(hrs < 10 && hrs > 0) result = "0"+hrs+":";
		else if(hrs >= 10) result = ""+hrs+":";
		secs = secs % 3600;
		int mins = secs / 60;
		result += ((mins < 10)?"0"+mins:mins) + ":";
		secs = secs % 60;
		result += ((secs < 10)?"0"+secs:secs);		
		return result;
	}
	
	/**
	 * Maps null and the literal "null" or "<null>", in any case, to ""; unlike isEmptyOrNull it
	 * does not trim, so " null " is returned unchanged.
	 */
	public static String nullToEmpty(String str){
		str = str == null ? "" : str; 
		str = str.toLowerCase().equals("null") ? "" : str;
		str = str.toLowerCase().equals("<null>") ? "" : str;
		return str;
	}
	
	/**
	 * Uses the default zone's raw offset, without daylight saving, in whole hours with the sign
	 * inverted: +2 h gives "-2", -5 h gives "+5" and zero gives "+0". Integer division drops
	 * partial hours, so +5:30 gives "-5".
	 */
	public static String getTimeZoneOffset(Date date) {
		String result = "";
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		TimeZone tz = c.getTimeZone();
		int offset = tz.getRawOffset();
		int offsetHours = offset / (1000 * 60 * 60);
		if(offsetHours > 0){
			result = "-" + offsetHours;
		}else if(offsetHours < 0){
			offsetHours = -offsetHours;
			result = "+" + offsetHours;
		}else result = "+0";
		return result;
	}
	
	/**
	 * True for the large and xlarge size buckets, because the masked size value is compared with
	 * >=.
	 */
	private static boolean isLargeScreenLayout(Context context){
		boolean result = false;
		result = (context.getResources().getConfiguration().screenLayout 
	            & Configuration.SCREENLAYOUT_SIZE_MASK)
	            >= Configuration.SCREENLAYOUT_SIZE_LARGE;
		return result;
	}
	
	public static boolean isNexus9() {
		boolean result = false;
		String devName = Build.MODEL;
		result = isEqualTrimmed(devName, "Nexus 9");
		return result;
	}
	
	/**
	 * Same rounding as formatDecimal without padding the fraction; the text is parsed back with
	 * parseDoubleSafe, so an unparsable result gives -1.
	 */
	public static double roundToDecimal(double value, int maxDecimal){
		String result = "";
		String format = "";
		for(int i = 0; i < maxDecimal; i++){
			format += "#";
		}
		String pattern = isEmptyOrNull(format) ? "#" : "#." + format;
		DecimalFormat decimalFormat = new DecimalFormat(pattern);
		result = decimalFormat.format(value);
		result = result.replaceAll(",", ".");
		int dotIdx = result.indexOf(".");
		if(dotIdx == -1 && !isEmptyOrNull(format)){
			result += ".";
			for(int i = 0;i < maxDecimal; i++){
				result += "0";
			}
		}
		return parseDoubleSafe(result);
	}
	
	/**
	 * Takes total seconds as text. formatMinutes divides by 60 itself, so "125" gives "02:05";
	 * minutes do not wrap at the hour, so "3725" gives "62:05", and unparsable text gives "00:00".
	 */
	public static String formatMinutesSeconds(String seconds){
		String result = "";
		int mins = parseIntegerWithDefault(seconds, 0);
		result = formatMinutes(mins);
		int secs = parseIntegerWithDefault(seconds, 0);
		secs = secs % 60;
		result += ":" + formatSeconds(secs);
		return result;
	}
	
	/**
	 * True only for the two exact model names, each compared after trimming.
	 */
	public static boolean isSamsungG9350Device(){
		boolean result = false;
		String devName = Build.MODEL;
		if(isEqualTrimmed(devName, "SM-G9350") || isEqualTrimmed(devName, "G9300")){
			result = true;
		}
		return result;
	}
	
	/**
	 * Reads the importance of the app's own process, since running-task lists are limited to the
	 * caller's own tasks on newer platforms.
	 */
	public static boolean isAppBackground(final Context context) {
	    // A null context or a null process list counts as foreground.
	    if (context == null) return false;
	    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
	    if(processes == null) {
	        return false;
	    }
	    // Only a process named exactly like the package is checked; any importance other than
	    // IMPORTANCE_FOREGROUND counts as background, and finding no match returns false.
	    for (ActivityManager.RunningAppProcessInfo process : processes) {
	        if (process.processName.equals(context.getPackageName())) {
	            return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
	        }
	    }
	    return false;
	}
	
	public static int getHours(int secs){
		return secs / 3600;
	}
	
	/**
	 * Gives hours and minutes without seconds: "3725" yields "01" from formatHours, and the
	 * remaining 125 s go to formatMinutes for "02", so the result is "01:02".
	 */
	public static String formatDurationFromString(String seconds){
		String result = "";
		int hrs = parseIntegerWithDefault(seconds, 0);
		hrs = hrs / 3600;
		result = formatHours(parseIntegerWithDefault(seconds, 0));
		int mins = hrs * 3600;
		mins = parseIntegerWithDefault(seconds, 0) - mins;
		result += ":" + formatMinutes(mins);
		return result;
	}
	
	/**
	 * Prefix match on the model, so any suffix after the two base model names counts.
	 */
	public static boolean isSamsungG960Series(){
		boolean result = false;
		String devModel = Build.MODEL;
		if(devModel != null && (devModel.startsWith("SM-G960") || devModel.startsWith("SM-G965"))){
			result = true;
		}
		return result;
	}
	
	/**
	 * False for a null context or when there is no active network; otherwise
	 * NetworkInfo.isAvailable decides.
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		if(context != null){
			ConnectivityManager conMan = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = conMan.getActiveNetworkInfo();
			if(netInfo != null){
				result = netInfo.isAvailable();
			}
		}
		return result;
	}
	
	/**
	 * Whole minutes of secs with no wrap at the hour: 125 gives "02" and 3725 gives "62".
	 */
	public static String formatMinutes(int secs){
		String result = "";
		int mins = secs / 60;
		result = (mins < 10)?"0"+mins:""+mins;
		return result;
	}
	
	/**
	 * Returns "" when the package lookup throws.
	 */
	public static String getVersionName(Context context) {
		String result = "";
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			result = packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Seconds within the minute, padded to two digits, so 125 gives "05".
	 */
	public static String formatSeconds(int secs){
		String result = "";
		int sec = secs % 60;
		result = (sec < 10)?"0"+sec:""+sec;
		return result;
	}
	
	/**
	 * Anything below the large screen-size bucket counts as a phone, and isTablet returns the
	 * complement.
	 */
	public static boolean isPhone(Context context){
		return !isLargeScreenLayout(context);
	}
	
	public static boolean isTablet(Context context){
		return !isPhone(context);
	}
	
	public static boolean isKnownTabletDevice(Context context){ // SM-T530 by model name, otherwise by known display metrics
		boolean result = false;
		if(isEqualTrimmed(Build.MODEL, "SM-T530")) result = true;
		if(!result){
			final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Width and height must match exactly, while density is compared with a 0.05 tolerance
			// because it is a float.
			if(metrics.widthPixels == 1280 && metrics.heightPixels == 800 && 
					Math.abs(metrics.density - 1f) < 0.05) result = true;
			if(metrics.widthPixels == 2560 && metrics.heightPixels == 1600 && 
					Math.abs(metrics.density - 2f) < 0.05) result = true;
		}
		return result;
	}
	
}
