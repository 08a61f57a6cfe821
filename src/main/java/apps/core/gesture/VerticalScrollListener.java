/*
 * Vertical counterpart of the horizontal scroll listener: drags change an offset clamped to
 * 0..500*scale, which maps back to a position within minValue..maxValue that is reported to a
 * callback. Moving the finger up raises the offset, so 500 pixels upward go from 0 to maxValue
 * whatever the scale. setEnabled can switch scrolling off, setPosition seeds the offset, and taps
 * and long presses report the last position.
 */
package apps.core.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import apps.util.LogUtils;

public class VerticalScrollListener extends GestureDetector.SimpleOnGestureListener {

    private VerticalScrollCallback callback;

     private int maxValue = 0;

    private int minValue = 0;

    private double lastY;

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

    /**
     * When false, onScroll returns false at once and the position stays where it is.
     */
    public void setEnabled(boolean b) {
        enabled = b;
    }

    public void setPosition(double pos) {
        if ( maxValue == 0)
            return;

        position = pos;
        // Example: pos 30 with maxValue 60 and scale 2 gives offset 500, half of the 1000 upper
        // bound.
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

    public VerticalScrollListener(VerticalScrollCallback callback) {
        this.callback = callback;
    }

    public VerticalScrollListener() {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // marker: no previous Y recorded for this gesture yet
        lastY = -111111f;
        LogUtils.logError("----down---",e.getY() +" |");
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

        // The first scroll event after touch-down only records Y, so no movement is reported for
        // it.
        if (lastY == -111111f) {
            lastY = e2.getY();
            return false;
        }

        // Screen Y grows downward, so subtracting the new Y makes an upward drag increase the
        // offset.
        offset += (lastY - e2.getY()) * 1 * scale;
        if ( offset >= 500 * scale)
            offset = 500 * scale;
        else if ( offset <= 0 * scale)
            offset = 0 * scale;

        position = (float) ((offset / 500d ) * maxValue / scale);
        LogUtils.logError("-----", maxValue+" : "+position);
        if ( position > maxValue)
            position = maxValue;
        if ( position < minValue)
            position = minValue;
        if ( callback != null)
            callback.onScroll(position, (lastY-e2.getY()) > 0);

        lastY = e2.getY();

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
