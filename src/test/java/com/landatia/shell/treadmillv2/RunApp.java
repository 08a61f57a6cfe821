/*
 * Drives the app through Robolectric as a device would, keeping its own stack of activity
 * controllers and moving activities through their lifecycle by hand. run opens the launcher and
 * lets started and finished activities play out through settle. It then puts a treadmill in range
 * and brings the top screen back to the front. Afterwards it advances the main looper clock one
 * second at a time, printing the top screen each time.
 */
package com.landatia.shell.treadmillv2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landatia.sdk.ble.base.MachineInfo;
import com.velrotro.device.Device;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in its host, Robolectric: launches the launcher activity as the launcher would,
 * follows each activity that is started, and prints each screen with its visible texts. Run with
 * `mvn -B -q test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /**
     * Activity controllers in start order with the newest on top. open pauses and stops the
     * previous top, so only the top screen is left resumed.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppsLaunchActivity.class.getName());
        open(launch);
        settle();

        MachineInfo machine = new MachineInfo();
        machine.setMachineType(55);
        machine.setMaxMPH(12);
        machine.setMaxKPH(20);
        Device.IN_RANGE.add(new Device("Treadmill", "00:11:22:33:44:55", false, machine));
        System.out.println("-- a treadmill is switched on in range; the app comes back to the front");
        // Stopping and then restarting the top screen runs its pause, stop, restart and resume
        // callbacks, as when the app leaves the front and returns.
        screens.peek().pause().stop();
        screens.peek().restart().resume();
        settle();

        for (int second = 1; second <= 3; second++) {
            // Advances the paused main looper's clock by one second and runs the tasks that fall
            // due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("-- " + second + " s later");
            show(screens.peek().get());
            settle();
        }
    }

    /** Runs what is due, opens each activity that was started and closes each that finished. */
    private void settle() throws Exception {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one started intent off the shadow's queue.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // Only intents aimed at this app's package are opened. Any other started intent is
                // dropped, and the loop checks for the next.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(
                        RuntimeEnvironment.getApplication().getPackageName())) {
                    ActivityController<? extends Activity> top = screens.peek();
                    // A screen that finished while starting the next one is destroyed first.
                    // Otherwise it is paused and stopped under the new one, as when an activity is
                    // covered.
                    if (top.get().isFinishing()) {
                        close();
                    } else {
                        top.pause().stop();
                    }
                    open(next);
                }
                continue;
            }
            // With no pending start, the loop ends unless the top screen has finished. If it has,
            // it is closed and the screen below is restarted, resumed and printed, and the loop
            // goes on because that screen may start or finish another.
            if (screens.isEmpty() || !screens.peek().get().isFinishing()) {
                return;
            }
            close();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
                show(screens.peek().get());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component, so the intent must be
        // explicit. setup takes the activity through create, start and resume before it is
        // printed.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.push(Robolectric.buildActivity(type, intent).setup());
        show(screens.peek().get());
    }

    private void close() {
        ActivityController<? extends Activity> top = screens.pop();
        System.out.println("-- " + top.get().getClass().getSimpleName() + " closes");
        // Runs the full teardown, so the closed screen's destroy callbacks run too.
        top.pause().stop().destroy();
    }

    private static void show(Activity activity) {
        List<String> texts = new ArrayList<>();
        // Starts at the window's decor view, so text in window chrome such as an action bar is
        // included along with the content.
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + String.join(" | ", texts));
    }

    private static void collectTexts(View view, List<String> texts) {
        // Walks depth-first in child order and keeps only TextViews that are shown and have
        // non-empty text, including subclasses such as buttons. isShown also fails under a hidden
        // parent, so those views are left out.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
