/*
 * Resizes an activity's content view to the window's visible height while a soft keyboard covers a
 * large part of the screen. attach builds an instance that its global-layout listener then holds,
 * and each layout pass compares the visible height with the last one seen.
 */
package apps.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {

    private FrameLayout.LayoutParams contentParams;
    private View contentView;
    private int lastVisibleHeight;

    private SoftKeyboardResizer(Activity activity) {

        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustForKeyboard();
            }
        });

        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustForKeyboard() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int keyboardHeight = rootViewHeight - visibleHeight;
            // Example: root 1920 and visible 1100 give a keyboard of 820, above 480, so the height
            // becomes 1100; visible 1800 leaves 120 and restores 1920.
            if (keyboardHeight > (rootViewHeight / 4)) {
                // if more than a quarter of the screen includes the keyboard... resize the content
                contentParams.height = rootViewHeight - keyboardHeight;
            } else {
                contentParams.height = rootViewHeight;
            }
            contentView.requestLayout();
            // Remembering the height stops the layout requested here from resizing again; it
            // starts at 0, so the first pass always applies.
            lastVisibleHeight = visibleHeight;
        }
    }

    public static void attach(Activity context) {
        new SoftKeyboardResizer(context);
    }

    private int getVisibleHeight() {
        Rect visibleFrameRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrameRect);
        return visibleFrameRect.bottom - visibleFrameRect.top;
    }
}
