package com.landatia.shell.treadmillv2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * The tape inside AppsISMeterView: marks from minMark at the bottom to maxMark at the top, and a
 * bar filled up to the current value.
 */
public class AppsISMeterRulerView extends View {

    public interface RulerListener {
        void onRulerValueChanged(AppsISMeterRulerView sender, double value);
    }

    public int minMark;
    public int maxMark;
    public int markCount;
    /**
     * 1 rounds values to whole numbers, 10 to tenths.
     */
    public int stepsPerUnit = 1;
    public int zoneMode;
    public float step;
    public float minValue;
    public float lowerLimit;
    public float currentValue;

    private RulerListener listener;
    private Paint paint = new Paint();

    public AppsISMeterRulerView(Context context) {
        super(context);
        paint.setAntiAlias(true);
    }

    public void setListener(RulerListener listener) {
        this.listener = listener;
    }

    public void stepUp() {
        setValue(currentValue + step);
    }

    public void stepDown() {
        setValue(currentValue - step);
    }

    /**
     * Holds the value between lowerLimit and maxMark and rounds it to the step grid with
     * stepsPerUnit, so repeated 0.1 steps don't drift. The listener hears only of a change.
     */
    public void setValue(double value) {
        // Clamps to [lowerLimit, maxMark]; for example, with limits 0 and 12, a value of 15
        // becomes 12.
        double held = Math.max(lowerLimit, Math.min(maxMark, value));
        // With stepsPerUnit 10, 2.96 becomes 29.6, which rounds to 30 and gives 3.0.
        float rounded = (float) Math.round(held * stepsPerUnit) / stepsPerUnit;
        // An exact float compare is enough, since both values come off the same rounding.
        if (rounded != currentValue) {
            currentValue = rounded;
            invalidate();
            if (listener != null) {
                listener.onRulerValueChanged(this, currentValue);
            }
        }
    }

    public double getValue() {
        return currentValue;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards the two divisions below against a zero count or span.
        if (markCount <= 0 || maxMark == minMark) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        // With marks 0 to 10, height 200 and value 2.5, the bar top is 200 - 0.25 * 200 = 150.
        float barTop = height - (currentValue - minMark) / (maxMark - minMark) * height;
        paint.setColor(Color.rgb(50, 162, 106));
        canvas.drawRect(width / 4, barTop, width * 3 / 4, height, paint);
        paint.setColor(Color.WHITE);
        for (int i = 0; i <= markCount; i++) {
            // i = 0 is the bottom edge and i = markCount the top.
            float y = height - i * height / markCount;
            canvas.drawLine(0, y, width / 4, y, paint);
        }
    }
}
