package apps.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Each call builds a new SimpleDateFormat, which avoids sharing that non-thread-safe class across
 * threads.
 */
public class DateUtils {

	private static String defaultPattern = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * Formats date object to readable string
	 * @param date - date object
	 * @param pattern - date format pattern
	 * @return formatted string
	 */
	public static String formatDate(Date date, String pattern){
		// Uses the default locale and time zone of the device.
		SimpleDateFormat fmt = new SimpleDateFormat(pattern);
		return fmt.format(date);
	}
	
	public static String formatDateWithLocale(Date date, String pattern, String locale){
		// The locale string is taken as a language code only.
		Locale mLocale = new Locale(locale);
		SimpleDateFormat fmt = new SimpleDateFormat(pattern, mLocale);
		return fmt.format(date);
	}
	
	/**
	 * Parses formatted date string and returns date object
	 * @param date - formatted date string
	 * @param pattern - pattern in which date was formatted
	 * @return date object
	 */
	public static Date parseDate(String date, String pattern){
		SimpleDateFormat fmt = new SimpleDateFormat(pattern);
		Date result = null;
		try {
			result = fmt.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public static String formatDateGmt(Date date, String pattern){
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);  
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		result = sdf.format(date);
		return result;
	}
	
}
