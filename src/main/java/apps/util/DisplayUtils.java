package apps.util;

import android.content.Context;

public class DisplayUtils {

	/**
	 * Pixels for dp at the display's density.
	 */
	public static float dpToPx(Context context, float dp) {
		// No rounding: 8 dp at density 2.0 gives 16.0 px, and at 1.5 gives 12.0.
		return dp * context.getResources().getDisplayMetrics().density;
	}
}
