/*
 * Turns horizontal drags into a position between minValue and maxValue and reports it to a
 * callback. A drag moves an internal offset that is clamped to 0..500*scale, and the position is
 * that offset rescaled to 0..maxValue, so 500 pixels of drag span the full range whatever the
 * scale. setPosition seeds the offset from an outside value, and taps and long presses report the
 * last computed position.
 */
package apps.core.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import apps.util.LogUtils;

public class HorizontalScrollListener extends GestureDetector.SimpleOnGestureListener {

    private HorizontalScrollCallback callback;

     private int maxValue = 0;

    private int minValue = 0;

    private double lastX;

    private double scale = 1.0d;

    private double offset;

    private boolean enabled = true;

    public void setScale(double scale) {
        this.scale = scale;
    }

    private double position;

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setPosition(double pos) {
        if ( maxValue == 0)
            return;

        position = pos;
        // Inverse of the scroll formula: pos 50 with maxValue 100 and scale 1 gives offset 250, so
        // the next drag continues from there.
        offset = pos / maxValue * 500d * scale;
        double minOffset = minValue / maxValue * 500 * scale;
        if ( offset > 500 * scale)
            offset = 500d * scale;
        else if ( offset < 0 * scale)
            offset = 0 * scale + minOffset;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public HorizontalScrollListener(HorizontalScrollCallback callback) {
        this.callback = callback;
    }

    public HorizontalScrollListener() {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // marker: no previous X recorded for this gesture yet
        lastX = -111111f;
        LogUtils.logError("----down---",e.getX() +" |");
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2,
                           float velocityX, float velocityY) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (callback != null)
            callback.onLongPress(position, this);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {

        if ( !enabled ) return false;

        // The first scroll event after a touch-down only records its X, so it moves nothing and
        // reports nothing.
        if (lastX == -111111f) {
            lastX = e2.getX();
            return false;
        }

        offset += (e2.getX() - lastX) * 1 * scale;
        if ( offset >= 500 * scale)
            offset = 500 * scale;
        else if ( offset <= 0 * scale)
            offset = 0 * scale;

        // Example: maxValue 100, scale 1, offset 250 gives position 50; a further 50-pixel drag to
        // the right adds 10.
        position = (float) ((offset / 500d ) * maxValue / scale);
        LogUtils.logError("-----", maxValue+" : "+position);
        if ( position > maxValue)
            position = maxValue;
        if ( position < minValue)
            position = minValue;
        if ( callback != null)
            callback.onScroll(position, (lastX-e2.getX()) > 0);

        lastX = e2.getX();

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if ( callback != null)
            callback.onTap(position, this);
        return true;
    }
}
