/*
 * Stand-in for the support library's ActivityCompat, which no registry here serves: only the call
 * the app makes, handed on to the platform's Activity.requestPermissions.
 */
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    /**
     * Always calls the platform method, unlike the support library, which posts results itself
     * below API 23.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
