/*
 * Checks both countdown screens. Each shows the 3, then 2, then 1 layout one second apart on the
 * main looper clock, and ignores back while counting. After the third second it starts its running
 * screen and finishes. One shared helper takes the countdown and running classes, so the tablet
 * and phone pairs go through identical steps.
 */
package com.landatia.shell.treadmillv2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.landatia.shell.treadmillv2.CleanStart;
import com.landatia.shell.treadmillv2.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
    }

    private static void assertShows(Activity screen, int visibleId) {
        // Exactly one of the three count layouts must be VISIBLE and the other two GONE; INVISIBLE
        // would fail.
        for (int id : new int[]{R.id.count3_layout, R.id.count2_layout, R.id.count1_layout}) {
            assertEquals(id == visibleId ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    private static void assertCountsDown(Class<? extends Activity> countdown, Class<? extends Activity> running) {
        Activity screen = Robolectric.buildActivity(countdown).setup().get();
        // Discards any intent already queued during setup, so the later null check and the final
        // read see only what the countdown starts.
        shadowOf(screen).getNextStartedActivity();
        assertShows(screen, R.id.count3_layout);
        // Back pressed mid-count must not finish the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // Advancing the main looper clock by one second runs the first tick, switching from 3 to
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShows(screen, R.id.count2_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertShows(screen, R.id.count1_layout);
        // At two seconds the running screen must not have been started yet.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The third second must start the running class given and finish the countdown screen.
        assertEquals(running.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tabletCountdownShowsThreeTwoOneThenOpensTheRunningScreen() {
        assertCountsDown(Apps321Activity.class, AppsRunningActivity.class);
    }

    @Test
    public void phoneCountdownShowsThreeTwoOneThenOpensTheRunningScreen() {
        assertCountsDown(Apps321PhoneActivity.class, AppsRunningPhoneActivity.class);
    }
}
