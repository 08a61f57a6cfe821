/*
 * Draws a SprintProfile as a bar chart that rises from the bottom edge. It shows a green lead
 * block on the left, eight orange bars with seven wider dark-blue bars between them, and a
 * light-blue tail block on the right. Each height is level × stepHeight, with one step being a
 * sixteenth of the view height. initPaint picks one of two fixed profiles, depending on
 * TreadmillManager's useExtendedScale, and copies its levels into the two lists. setData swaps in
 * a new profile and redraws it. onMeasure derives every size the draw methods read, and before it
 * runs stepHeight is 0, so every bar has zero height.
 */
package com.landatia.shell.treadmillv2.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.landatia.shell.treadmillv2.TreadmillManager;

import java.util.ArrayList;
import java.util.List;

public class SprintLevelView extends View {

    private int orangeColor = Color.rgb(238, 122, 63);
    private int darkBlueColor = Color.rgb(57, 91, 143);
    private int greenColor = Color.rgb(50, 162, 106);
    private int lightBlueColor = Color.rgb(91, 163, 209);


    private int viewWidth;
    private int viewHeight;
    private int unitSize = 24;
    private int stepHeight;
    private int barWidth = 24;
    private int barSpacing = 60;
    private int labelWidth = 80;

    private int originX = 90;
    private int padding = 4;
    /**
     * Number of vertical steps, so a level of 16 reaches roughly the full height.
     */
    private int stepCount = 16;

    private SprintProfile profile;

    private List<Float> firstRowValues = new ArrayList<>();
    private List<Float> secondRowValues = new ArrayList<>();

    private Paint paint;

    public SprintLevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public SprintLevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);



        // profile must be set before loadValues runs, because that method reads it.
        if (TreadmillManager.getInstance(getContext()).useExtendedScale(getContext())) {
            profile = new SprintProfile(4, 4, 10, 10, 10, 10, 10, 10, 10, 10, 5, 5, 5, 5, 5, 5, 5);
        } else {
            profile = new SprintProfile(1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 1, 1, 1, 1, 1, 1, 1);
        }

        loadValues();
    }

    private void drawBaseBar(Canvas canvas) {
        paint.setColor(greenColor);
        int height = (int) (viewHeight - stepHeight * profile.getLeadLevel());
        Rect rect = new Rect(0, height, originX, viewHeight);
        canvas.drawRect(rect, paint);
    }

    private void loadValues() {
        // The lists are cleared first so that repeated setData calls replace the values instead of
        // appending to them.
        firstRowValues.clear();
        secondRowValues.clear();

        firstRowValues.add(profile.getFirstRowLevel1());
        firstRowValues.add(profile.getFirstRowLevel2());
        firstRowValues.add(profile.getFirstRowLevel3());
        firstRowValues.add(profile.getFirstRowLevel4());
        firstRowValues.add(profile.getFirstRowLevel5());
        firstRowValues.add(profile.getFirstRowLevel6());
        firstRowValues.add(profile.getFirstRowLevel7());
        firstRowValues.add(profile.getFirstRowLevel8());

        secondRowValues.add(profile.getSecondRowLevel1());
        secondRowValues.add(profile.getSecondRowLevel2());
        secondRowValues.add(profile.getSecondRowLevel3());
        secondRowValues.add(profile.getSecondRowLevel4());
        secondRowValues.add(profile.getSecondRowLevel5());
        secondRowValues.add(profile.getSecondRowLevel6());
        secondRowValues.add(profile.getSecondRowLevel7());
    }

    private void drawProgressBar(Canvas canvas) {
        paint.setColor(lightBlueColor);
        // Places the tail one padding past the last orange bar: originX + 8 bars + 7 gaps + 16
        // paddings. For viewWidth 1064, that is 150 + 200 + 525 + 64 = 939, leaving 125 px (5
        // units) for the tail.
        int left =originX + 8 * barWidth + 7 * barSpacing + 2 * padding * 8;
        int top =(int) (viewHeight - stepHeight * profile.getTailLevel());
        Rect rect = new Rect(left, top, viewWidth, viewHeight);
        canvas.drawRect(rect, paint);
    }

    private void drawFirstRow(Canvas canvas) {
        paint.setColor(orangeColor);
        for (int i = 0; i < firstRowValues.size(); i++) {
            // Each column pair is barWidth + 2·padding + barSpacing wide. With a unit of 25 that
            // is 108, so bar 1 starts at 150 + 4 + 108 = 262.
            int left = originX + padding + (barWidth + 2 * padding + barSpacing) * i;
            // A level above stepCount gives a negative top, so the bar runs past the view's top
            // edge.
            int top = (int) (viewHeight - stepHeight * firstRowValues.get(i));
            int right = left + barWidth;
            int bottom = viewHeight;
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, paint);
        }
    }

    private void drawSecondRow(Canvas canvas) {
        paint.setColor(darkBlueColor);
        for (int i = 0; i < secondRowValues.size(); i++) {
            // Each dark-blue bar starts one padding after orange bar i ends and is barSpacing
            // wide, so it fills the gap before the next orange bar.
            int left = originX + padding * 2 + barWidth + (barSpacing + barWidth + 2 * padding) * i;
            int top = (int) (viewHeight - stepHeight * secondRowValues.get(i));
            int right = left + barSpacing;
            int bottom = viewHeight;
            Rect rect = new Rect(left, top, right, bottom);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawing order matters only where shapes overlap, because later rectangles are painted
        // over earlier ones.
        drawBaseBar(canvas);
        drawProgressBar(canvas);
        drawFirstRow(canvas);
        drawSecondRow(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The width, minus the paddings, is split into 40 equal units
        unitSize = (viewWidth - 16 * padding) / 40;

        // Integer division drops any remainder. For 810 / 16 the step is 50, so level 16 stops 10
        // px below the top.
        stepHeight = viewHeight / stepCount;

        // Layout in units: 6 for the lead block, 8 orange bars of 1 unit, 7 blue gaps of 3 units,
        // and the remaining 5 for the tail, making 40 in total.
        originX = 6 * unitSize;
        labelWidth = unitSize * 5;
        barWidth = unitSize;
        barSpacing = unitSize * 3;
    }

    /**
     * data must not be null, because loadValues calls its getters straight away. invalidate then
     * schedules a redraw with the new levels.
     */
    public void setData(SprintProfile data) {
        this.profile = data;
        loadValues();
        invalidate();
    }
}
