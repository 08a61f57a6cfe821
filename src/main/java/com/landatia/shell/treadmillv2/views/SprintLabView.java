/*
 * Fills the view with two triangles split along the diagonal from the bottom-left corner to the
 * top-right corner: green above the diagonal, blue below it. onMeasure stores the sizes from the
 * measure specs, and onDraw builds both paths from those stored values. The triangles therefore
 * follow the last measured size, and both are empty until the first measure pass.
 */
package com.landatia.shell.treadmillv2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SprintLabView extends View {

    private int greenColor = Color.rgb(50, 162, 106);
    private int blueColor = Color.rgb(91, 163, 209);


    private int viewWidth;
    private int viewHeight;

    private Paint paint;


    public SprintLabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SprintLabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The single shared Paint gets a new colour before each path, so the blue triangle drawn
        // second does not reuse green.
        paint.setColor(greenColor);
        Path p1 = new Path();
        p1.moveTo(0, 0);
        p1.lineTo(0, viewHeight);
        p1.lineTo(viewWidth, 0);
        p1.close();

        canvas.drawPath(p1, paint);

        paint.setColor(blueColor);
        Path p2 = new Path();
        p2.moveTo(viewWidth, viewHeight);
        p2.lineTo(0, viewHeight);
        p2.lineTo(viewWidth, 0);
        p2.close();

        canvas.drawPath(p2, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These are the sizes offered by the parent's specs, not the dimensions that
        // super.onMeasure records, so drawing uses the offered space.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }
}
