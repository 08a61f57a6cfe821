/*
 * Tests the meter view on the running screen. It covers speed and incline ranges, step sizes and
 * clamping under different setup arguments and units. It also checks the plus and minus buttons'
 * tap and hold-to-repeat behaviour as seen by a value listener, and an autofit label shrinking to
 * fit. setUp seeds default users and puts a device reporting 12 mph and 20 kph maxima in
 * Device.IN_RANGE before refreshing the connection manager.
 */
package com.landatia.shell.treadmillv2.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.database.UserDao;
import apps.database.entity.UserArticle;
import apps.views.AutofitTextView;

import com.landatia.sdk.ble.base.MachineInfo;
import com.landatia.shell.treadmillv2.CleanStart;
import com.landatia.shell.treadmillv2.DeviceConnectionManager;
import com.landatia.shell.treadmillv2.R;
import com.landatia.shell.treadmillv2.activity.AppsRunningActivity;
import com.velrotro.device.Device;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {

    /**
     * Each entry is {value, bySystem} from one listener call, in call order. JUnit makes a new
     * instance per test, so the list starts empty each time.
     */
    private final List<double[]> changes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
        Context context = RuntimeEnvironment.getApplication();
        // Default users are created so the speed test can load the guest with id 1 and change its
        // unit.
        UserDao.getInstance().initDefaultUsers(context);
        MachineInfo machine = new MachineInfo();
        machine.setMaxMPH(12);
        machine.setMaxKPH(20);
        Device.IN_RANGE.add(new Device("Treadmill", "AA:BB", false, machine));
        // Refreshing after adding the device lets the manager see its limits before any meter is
        // built.
        DeviceConnectionManager.getInstance(context).refreshDevices();
    }

    private AppsISMeterView meter(int id) {
        // Each call builds a new running screen and returns the meter with the given id, with the
        // recording listener attached.
        Activity running = Robolectric.buildActivity(AppsRunningActivity.class).setup().get();
        AppsISMeterView meter = running.findViewById(id);
        meter.setListener(new AppsISMeterView.ValueListener() {
            @Override
            public void onValueChanged(AppsISMeterView sender, double value, int bySystem) {
                changes.add(new double[]{value, bySystem});
            }
        });
        return meter;
    }

    private static View child(AppsISMeterView meter, int index) {
        // Indices into the meter's first child as the tests use them: 0 is plus, 2 is minus and 3
        // is the title text.
        return ((ViewGroup) meter.getChildAt(0)).getChildAt(index);
    }

    private static void touch(View button, int action) {
        long now = SystemClock.uptimeMillis();
        // Events at 10,10 go through dispatchTouchEvent, so the button's own touch handling runs
        // as for a real press.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void speedMeterRunsFromItsFloorToTheTreadmillsMaxInTenths() {
        AppsISMeterView speed = meter(R.id.speedMeter);
        assertEquals("SPEED", ((TextView) child(speed, 3)).getText().toString());
        // Speed starts at its floor of 0.5 in the default unit; thirty steps of 0.1 give 0.5 + 3.0
        // = 3.5.
        assertEquals(0.5, speed.getValue(), 1e-6);
        for (int i = 0; i < 30; i++) {
            speed.ruler.stepUp();
        }
        assertEquals(3.5, speed.getValue(), 1e-6);
        // Out-of-range values clamp: 99 becomes the 12 maximum and 0 becomes the 0.5 floor.
        // Stepping down at the floor stays at 0.5.
        speed.setValue(99);
        assertEquals(12, speed.getValue(), 1e-6);
        speed.setValue(0);
        assertEquals(0.5, speed.getValue(), 1e-6);
        speed.ruler.stepDown();
        assertEquals(0.5, speed.getValue(), 1e-6);

        UserArticle guest = UserDao.getInstance().getUserById(RuntimeEnvironment.getApplication(), 1);
        guest.setUnit(1);
        UserDao.getInstance().saveUser(RuntimeEnvironment.getApplication(), guest);
        // After unit 1 is saved for the guest and setup runs again, the floor becomes 0.8 and 99
        // clamps to the 20 kph maximum.
        speed.setup(R.string.STR_SPEED, 0, 0, 1);
        assertEquals(0.8, speed.getValue(), 1e-6);
        speed.setValue(99);
        assertEquals(20, speed.getValue(), 1e-6);
    }

    @Test
    public void inclineAndLevelModesKeepTheirStepsAndLimits() {
        AppsISMeterView incline = meter(R.id.inclineMeter);
        assertEquals("INCLINE", ((TextView) child(incline, 3)).getText().toString());
        // In the first setup the incline starts at 0, steps by 0.5 and clamps 16 down to 15.
        assertEquals(0, incline.getValue(), 1e-6);
        incline.ruler.stepUp();
        assertEquals(0.5, incline.getValue(), 1e-6);
        incline.setValue(16);
        assertEquals(15, incline.getValue(), 1e-6);

        // After setup with 5 as the third argument, a step adds 1 and 25 clamps to 20.
        incline.setup(R.string.STR_INCLINE, 0, 5, 0);
        incline.ruler.stepUp();
        assertEquals(1, incline.getValue(), 1e-6);
        incline.setValue(25);
        assertEquals(20, incline.getValue(), 1e-6);

        // With 2 as the last argument the meter starts at 1, cannot step below 1, and 20.4 clamps
        // to 20.
        incline.setup(R.string.STR_INCLINE, 0, 0, 2);
        assertEquals(1, incline.getValue(), 1e-6);
        incline.ruler.stepDown();
        assertEquals(1, incline.getValue(), 1e-6);
        incline.setValue(20.4);
        assertEquals(20, incline.getValue(), 1e-6);
    }

    @Test
    public void aTapStepsOnceAndAHeldButtonRepeatsUntilReleased() {
        AppsISMeterView incline = meter(R.id.inclineMeter);
        View plus = child(incline, 0);
        View minus = child(incline, 2);
        touch(plus, MotionEvent.ACTION_DOWN);
        touch(plus, MotionEvent.ACTION_UP);
        // A quick tap must give exactly one change, value 0.5 with bySystem 0, and a further
        // second of idling must add none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, changes.size());
        assertEquals(0.5, changes.get(0)[0], 1e-6);
        assertEquals(0, changes.get(0)[1], 0);

        changes.clear();
        touch(minus, MotionEvent.ACTION_DOWN);
        // Holding minus for 1.5 s must give at least three changes, the first with bySystem 0 and
        // the last with 1. Starting from 0.5, the value ends at the floor of 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        touch(minus, MotionEvent.ACTION_UP);
        int held = changes.size();
        assertTrue(held >= 3);
        assertEquals(0, changes.get(0)[1], 0);
        assertEquals(1, changes.get(held - 1)[1], 0);
        assertEquals(0, incline.getValue(), 1e-6);
        // Two more seconds after release must add nothing, so the repeat stops on ACTION_UP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(held, changes.size());

        touch(plus, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Turning enabled off during a hold, then releasing, must also leave no repeats running
        // afterwards.
        incline.enabled = false;
        touch(plus, MotionEvent.ACTION_UP);
        held = changes.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(held, changes.size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLabelTooWideForItsMeterShrinksUntilItFits() {
        // A 40 px label measured into an exact 100 px width must end below 40 px, and its text
        // must then measure at most 100 px. Native graphics mode gives real text measurement.
        AutofitTextView label = new AutofitTextView(RuntimeEnvironment.getApplication());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        label.setText("INCLINAISON");
        label.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        label.layout(0, 0, 100, label.getMeasuredHeight());
        assertTrue(label.getTextSize() < 40);
        assertTrue(label.getPaint().measureText("INCLINAISON") <= 100);
    }
}
