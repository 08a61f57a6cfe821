package apps.views.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The confirmation dialog of the app's screens.
 */
public class AppsAlertDialog extends AlertDialog.Builder {

    /**
     * Behaves as a plain AlertDialog.Builder on the given context.
     */
    public AppsAlertDialog(Context context) {
        super(context);
    }
}
