/*
 * Fits the text to the current width on every size or text change. refitText measures with a copy
 * of the view's Paint, so trial sizes never touch the drawn text, and it sets only the final size.
 */
package apps.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A single-line label that shrinks its text size until the text fits its width.
 */
public class AutofitTextView extends TextView {

    public AutofitTextView(Context context) {
        super(context);
    }

    private void refitText(int width) {
        int available = width - getPaddingLeft() - getPaddingRight();
        // This is zero or less before layout, or when the padding fills the view, so there is
        // nothing to fit.
        if (available <= 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        float size = getTextSize();
        // The floor of 1 ends the loop even if no size fits, and the size is only ever reduced
        // here.
        while (size > 1 && paint.measureText(getText().toString()) > available) {
            size--;
            paint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refitText(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(getWidth());
    }
}
