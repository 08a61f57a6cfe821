/*
 * Reads and writes single values in one private SharedPreferences file, choosing the typed getter
 * or putter from an int type code. The value or default must be the boxed type that matches the
 * code, or the cast throws ClassCastException. A null passed for a numeric or boolean code throws
 * NullPointerException on unboxing.
 */
package apps.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	/**
	 * Type codes 1 to 5 for preferenceType; they are private, so callers outside this class pass
	 * the literal numbers.
	 */
	private static final int INT_VALUE = 1;
	private static final int BOOLEAN_VALUE = 2;
	private static final int FLOAT_VALUE = 3;
	private static final int LONG_VALUE = 4;
	private static final int STRING_VALUE = 5;
	
	private static final String DEFAULT_PREF_FILE = "default.file";
	
	public static Object getPreference(Context context, String key, Object defValue, int preferenceType){
		Object result = null;
		SharedPreferences preference = context.getSharedPreferences(DEFAULT_PREF_FILE, Context.MODE_PRIVATE);
		switch(preferenceType){
		case INT_VALUE:
			result = preference.getInt(key, (Integer)defValue);
			break;
		case BOOLEAN_VALUE:
			result = preference.getBoolean(key, (Boolean)defValue);
			break;
		case FLOAT_VALUE:
			result = preference.getFloat(key, (Float)defValue);
			break;
		case LONG_VALUE:
			result = preference.getLong(key, (Long)defValue);
			break;
		case STRING_VALUE:
			result = preference.getString(key, (String)defValue);
			break;
		}
		return result;
	}
	
	public static void putPreference(Context context, String key, Object value, int preferenceType){
		SharedPreferences preference = context.getSharedPreferences(DEFAULT_PREF_FILE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		switch(preferenceType){
		case INT_VALUE:
			editor.putInt(key, (Integer)value);
			break;
		case BOOLEAN_VALUE:
			editor.putBoolean(key, (Boolean)value);
			break;
		case FLOAT_VALUE:
			editor.putFloat(key, (Float)value);
			break;
		case LONG_VALUE:
			editor.putLong(key, (Long)value);
			break;
		case STRING_VALUE:
			editor.putString(key, (String)value);
			break;
		}
		// commit writes synchronously; with an unknown type code it commits an empty edit.
		editor.commit();
	}
	
}
