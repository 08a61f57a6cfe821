/*
 * Renders the two sprint chart views into bitmaps with native graphics and checks pixel colours at
 * chosen points. The draw helper measures and lays out a view at an exact size, then paints it
 * onto an ARGB_8888 canvas. Each assertion therefore reads the fill colour of a bar or triangle at
 * a known coordinate.
 */
package com.landatia.shell.treadmillv2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.landatia.shell.treadmillv2.CleanStart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SprintChartTest {

    /**
     * Expected fill colours, compared as exact ARGB ints. A blended or translucent pixel at a
     * probe point would not match.
     */
    private static final int GREEN = Color.rgb(50, 162, 106);
    private static final int ORANGE = Color.rgb(238, 122, 63);
    private static final int BLUE = Color.rgb(91, 163, 209);

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
    }

    /**
     * EXACTLY measure specs followed by layout fix the view's size, so the pixel coordinates used
     * in the tests line up with the drawn shapes.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void sprintLevelBarsRiseToTheirProfilesLevels() {
        // 464 px wide: unitSize 10, lead bar 0..60, first orange bar 64..74; 320 px high: 20 px a level
        SprintLevelView chart = new SprintLevelView(RuntimeEnvironment.getApplication(), null);
        Bitmap bitmap = draw(chart, 464, 320);
        // With the default data, green at y 305 but not 295 puts the lead bar's top at 300, one 20
        // px level. Orange at 285 but not 275 puts the first orange bar at 280, two levels.
        assertEquals(GREEN, bitmap.getPixel(30, 305));
        assertNotEquals(GREEN, bitmap.getPixel(30, 295));
        assertEquals(ORANGE, bitmap.getPixel(69, 285));
        assertNotEquals(ORANGE, bitmap.getPixel(69, 275));

        // After setData, the probes put the lead bar's top at 160, (320 - 160) / 20 = 8 levels.
        // They put the first orange bar at 80, 240 / 20 = 12 levels, matching the profile's 8 and
        // 12.
        chart.setData(new SprintProfile(8, 1, 12, 2, 2, 2, 3, 3, 3, 3, 1, 1, 1, 1, 1, 1, 1));
        bitmap = draw(chart, 464, 320);
        assertEquals(GREEN, bitmap.getPixel(30, 165));
        assertNotEquals(GREEN, bitmap.getPixel(30, 155));
        assertEquals(ORANGE, bitmap.getPixel(69, 85));
        assertNotEquals(ORANGE, bitmap.getPixel(69, 75));
    }

    @Test
    public void sprintLabFillsItsTwoTriangles() {
        // On a 200 by 100 view the point near the top-left corner must be green and the point near
        // the bottom-right blue, one in each triangle.
        Bitmap bitmap = draw(new SprintLabView(RuntimeEnvironment.getApplication(), null), 200, 100);
        assertEquals(GREEN, bitmap.getPixel(10, 10));
        assertEquals(BLUE, bitmap.getPixel(190, 90));
    }
}
