/*
 * Follows the start-up path from the launcher to the running screen, starting each activity by
 * hand from the intent the previous one recorded, and checks the broadcasts sent on the way. It
 * also checks that starting a workout broadcasts and opens the running screen, and that model
 * limits change once a treadmill is matched. setUp first clears the singletons and IN_RANGE
 * through CleanStart.
 */
package com.landatia.shell.treadmillv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import apps.util.CrashHandler;

import com.landatia.sdk.ble.base.MachineInfo;
import com.landatia.shell.treadmillv2.activity.Apps321PhoneActivity;
import com.landatia.shell.treadmillv2.activity.AppsRunningActivity;
import com.landatia.shell.treadmillv2.activity.AppsRunningPhoneActivity;
import com.velrotro.device.Device;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Skips started intents that have no component and asserts that the first explicit one targets
     * the expected activity. It returns that intent so the activity can be started from it.
     */
    private Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent.getComponent() == null);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<String> broadcasts() {
        // Lists the action of every broadcast sent so far in the test, in order.
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /**
     * Puts one treadmill of the given machine type, with a maximum of 12 mph, in range.
     */
    private static void switchOnTreadmill(int machineType) {
        MachineInfo machine = new MachineInfo();
        machine.setMachineType(machineType);
        machine.setMaxMPH(12);
        Device.IN_RANGE.add(new Device("Treadmill", "AA:BB", false, machine));
    }

    @Test
    public void launcherWaitsForATreadmillThenCountsDownToTheRunningScreen() {
        // The crash handler must already be the default uncaught handler once the application has
        // started.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // With no treadmill in range, the launcher is expected to start the unmatch screen, which
        // is opened from that intent while the launcher is stopped beneath it.
        ActivityController<AppsLaunchActivity> launcher = Robolectric.buildActivity(AppsLaunchActivity.class).setup();
        ActivityController<AppsUnMatchPhoneActivity> unmatch = Robolectric.buildActivity(AppsUnMatchPhoneActivity.class,
                nextStarted(AppsUnMatchPhoneActivity.class)).setup();
        launcher.pause().stop();

        switchOnTreadmill(55);
        // After the treadmill appears, the unmatch screen is paused and resumed and the looper is
        // run. It must then have broadcast the match and be finishing.
        unmatch.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(broadcasts().contains("NOTIFICATION_MATCH_MACHINE"));
        assertTrue(unmatch.get().isFinishing());

        // Back in front, the launcher must start the countdown screen and finish itself.
        launcher.restart().resume();
        Intent countdown = nextStarted(Apps321PhoneActivity.class);
        assertTrue(launcher.get().isFinishing());
        Robolectric.buildActivity(Apps321PhoneActivity.class, countdown).setup();
        // Three seconds of main looper time let the countdown run out and start the phone running
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity running = Robolectric.buildActivity(AppsRunningPhoneActivity.class,
                nextStarted(AppsRunningPhoneActivity.class)).setup().get();
        // Leaving the running screen with back must broadcast the end of the workout and finish
        // the screen.
        running.onBackPressed();
        assertTrue(broadcasts().contains("NOTIFICATION_DID_STOP_WORKOUT"));
        assertTrue(running.isFinishing());
    }

    @Test
    public void startWorkoutBroadcastsAndOpensTheRunningScreen() {
        Activity screen = Robolectric.buildActivity(AppsRunningActivity.class).setup().get();
        // Drops the intents the screen started during setup, so nextStarted sees only the one from
        // startWorkout.
        shadowOf(app).clearNextStartedActivities();
        WorkoutBroadcaster.startWorkout(screen);
        assertTrue(broadcasts().contains("NOTIFICATION_DID_START_WORKOUT"));
        nextStarted(AppsRunningActivity.class);
    }

    @Test
    public void modelLimitsFollowTheMatchedTreadmill() {
        Context context = app;
        // With no treadmill matched, both limits have their default values. Matching a type 55
        // treadmill through refreshDevices switches them to that model's values.
        assertEquals(159, UnitConverter.getModelLimit(context));
        assertEquals(350, UnitConverter.getModelSetting(context));
        switchOnTreadmill(55);
        DeviceConnectionManager.getInstance(context).refreshDevices();
        assertEquals(170, UnitConverter.getModelLimit(context));
        assertEquals(375, UnitConverter.getModelSetting(context));
    }
}
