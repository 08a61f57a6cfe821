/*
 * A Builder is the only way to get one, since the constructor is private. Its setters record a
 * title resource, a message and an optional positive button, returning the builder for chaining.
 * create() copies them onto a new dialog without showing it.
 */
package apps.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with a title, a message and, when one is set, a single button.
 */
public class PromptDialog extends AlertDialog {

    private PromptDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private int titleId;
        private String message;
        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public PromptDialog create() {
            PromptDialog dialog = new PromptDialog(context);
            // titleId stays 0 unless setTitle was called.
            dialog.setTitle(titleId);
            dialog.setMessage(message);
            // A null text, the default, means the dialog gets no button at all.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            return dialog;
        }
    }
}
