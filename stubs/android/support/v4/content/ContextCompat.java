/*
 * Stand-in for the support library's ContextCompat, which no registry here serves: only the call
 * the app makes, handed on to the platform's Context.checkSelfPermission.
 */
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Has no null-permission check, unlike the support library, and calls the API 23 platform
     * method directly.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
