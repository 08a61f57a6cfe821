/*
 * Wires the constructor's callback to the dialog's cancel listener, so a cancel reaches it but a
 * plain dismiss does not. showMessage sets the text and shows the dialog in one call.
 */
package apps.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A progress dialog that tells its callback when it is cancelled.
 */
public class LoadingDialog extends ProgressDialog {

    public interface Callback {
        void onLoadingCanceled();
    }

    public LoadingDialog(Context context, final Callback callback) {
        super(context);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onLoadingCanceled();
            }
        });
    }

    /**
     * The text is set before show, so it appears at once.
     */
    public void showMessage(String message) {
        setMessage(message);
        show();
    }
}
