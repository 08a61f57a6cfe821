/*
 * Drives the waiting-for-treadmill screens under Robolectric. A resumed start screen hands off to
 * the phone or tablet unmatch screen, depending on the configured qualifiers. The unmatch screen
 * closes on the match broadcast, or on resume once a treadmill is in Device.IN_RANGE. Back asks
 * for confirmation before finishing, and a language tap re-texts the screen and persists for the
 * next screen. Each test builds activities through setup, which runs create, start and resume,
 * then reads started intents, dialogs and views.
 */
package com.landatia.shell.treadmillv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apps.activity.base.AppsPredoActivity;
import apps.core.LanguageManager;

import com.landatia.sdk.ble.base.MachineInfo;
import com.velrotro.device.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WaitingForTreadmillTest {

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
    }

    private static String nextStarted(Activity activity) {
        // Pops the next started intent from the shadow's queue, so a second call sees the one
        // after it. If nothing was started it returns null and getComponent throws
        // NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withNothingInRangeAResumedPhoneScreenOpensThePhoneUnmatchScreen() {
        // With no Config qualifier the start screen must open the phone variant; the xlarge-land
        // test below checks the tablet variant.
        Activity screen = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        assertEquals(AppsUnMatchPhoneActivity.class.getName(), nextStarted(screen));
    }

    @Test
    @Config(qualifiers = "xlarge-land")
    public void withNothingInRangeAResumedTabletScreenOpensTheTabletUnmatchScreen() {
        Activity screen = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        assertEquals(AppsUnMatchActivity.class.getName(), nextStarted(screen));
        ActivityController<AppsUnMatchActivity> unmatch = Robolectric.buildActivity(AppsUnMatchActivity.class).setup();
        // A pause and resume round trip with nothing in range must start no further screen, which
        // the null next intent confirms.
        unmatch.pause().resume();
        assertEquals(null, shadowOf(unmatch.get()).getNextStartedActivity());
    }

    @Test
    public void unmatchScreenClosesOnTheMatchBroadcastOnly() {
        Activity unmatch = Robolectric.buildActivity(AppsUnMatchActivity.class).setup().get();
        unmatch.sendBroadcast(new Intent("NOTIFICATION_OTHER"));
        // Broadcasts are delivered through the main looper, so it is idled before checking. The
        // unrelated action must leave the screen running.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(unmatch.isFinishing());
        unmatch.sendBroadcast(new Intent("NOTIFICATION_MATCH_MACHINE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unmatch.isFinishing());
    }

    @Test
    public void aTreadmillSwitchedOnInRangeAndAResumeCloseTheUnmatchScreen() {
        ActivityController<AppsUnMatchPhoneActivity> unmatch = Robolectric.buildActivity(AppsUnMatchPhoneActivity.class).setup();
        MachineInfo machine = new MachineInfo();
        // The reported type is set before the device goes in range, and the test expects this
        // device to be accepted.
        machine.setMachineType(54);
        Device.IN_RANGE.add(new Device("Treadmill", "AA:BB", false, machine));
        // The device is added after setup, so only the pause and resume round trip can notice it.
        // The screen must then finish and the manager must report a match.
        unmatch.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unmatch.get().isFinishing());
        assertTrue(TreadmillManager.getInstance(unmatch.get()).isMatched());
    }

    @Test
    public void backAsksToExitAndOnlyConfirmingFinishesEveryScreen() {
        // A first screen is built so the test can show that confirming finishes it too, not just
        // the unmatch screen.
        Activity first = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        Activity unmatch = Robolectric.buildActivity(AppsUnMatchPhoneActivity.class).setup().get();
        unmatch.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(unmatch.getString(R.string.STR_EXIT), shadowOf(dialog).getMessage());
        // The negative button must dismiss the dialog and leave the screen running.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(unmatch.isFinishing());

        // Back is pressed again because the first dialog was dismissed; the new latest dialog is
        // the one confirmed.
        unmatch.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unmatch.isFinishing());
        assertTrue(first.isFinishing());
    }

    @Test
    public void aTapOnFrenchShowsFrenchAtOnceAndTheChoiceHoldsOnTheNextScreen() {
        Activity unmatch = Robolectric.buildActivity(AppsUnMatchPhoneActivity.class).setup().get();
        TextView text = unmatch.findViewById(R.id.unmatchTextView);
        assertTrue(text.getText().toString().startsWith("No treadmill"));
        unmatch.findViewById(R.id.frenchLayout).performClick();
        // After the tap the manager must report language 1, and the same TextView must already
        // show French without the screen being rebuilt.
        assertEquals(1, LanguageManager.getInstance().getLanguage(unmatch));
        assertTrue(text.getText().toString().startsWith("Aucun tapis"));

        // A fresh tablet unmatch screen must read the stored choice, so its text also starts in
        // French.
        Activity next = Robolectric.buildActivity(AppsUnMatchActivity.class).setup().get();
        assertTrue(((TextView) next.findViewById(R.id.unmatchTextView)).getText().toString().startsWith("Aucun tapis"));
    }
}
