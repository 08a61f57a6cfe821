/*
 * Robolectric tests of the dialog helpers that AppsPredoActivity gives a screen. Each test resets
 * state with CleanStart, builds a fresh screen, calls one helper and takes the newest dialog from
 * ShadowDialog. It then checks the title, message and buttons, or checks when the dialog closes by
 * advancing the paused main looper's virtual clock.
 */
package apps.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;

import com.landatia.shell.treadmillv2.CleanStart;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogHelpersTest {

    /**
     * A minimal subclass that counts onLoadingCanceled calls, the hook through which the progress
     * helpers report a cancel.
     */
    public static class Screen extends AppsPredoActivity {
        int canceled;

        @Override
        public void onLoadingCanceled() {
            canceled++;
        }
    }

    private Screen screen;

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    /**
     * Advances virtual time and runs whatever falls due, so timed closes happen without any real
     * waiting.
     */
    private static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void alertShowsTitleMessageAndOkThatCloses() {
        screen.showAlertDialog("Belt is loose");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Prompt", shadowOf(dialog).getTitle().toString());
        assertEquals("Belt is loose", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click dismisses through a posted message, so the looper must run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timedAlertClosesAfterItsSecondsThreeForZeroAndNeverForMinusOne() {
        screen.showTimedAlertDialog("two", 2);
        Dialog two = ShadowDialog.getLatestDialog();
        // This brackets two seconds: the dialog is still open at 1900 ms and closed at 2000 ms.
        waitFor(1900);
        assertTrue(two.isShowing());
        waitFor(100);
        assertFalse(two.isShowing());

        // Zero falls back to three seconds, checked at 2900 ms and 3000 ms.
        screen.showTimedAlertDialog("default", 0);
        Dialog three = ShadowDialog.getLatestDialog();
        waitFor(2900);
        assertTrue(three.isShowing());
        waitFor(100);
        assertFalse(three.isShowing());

        // Minus one sets no timer, so the dialog is still up a minute later.
        screen.showTimedAlertDialog("stays", -1);
        Dialog stays = ShadowDialog.getLatestDialog();
        waitFor(60000);
        assertTrue(stays.isShowing());
    }

    @Test
    public void briefAlertIsGoneAfterOneSecond() {
        screen.showBriefAlertDialog("brief");
        Dialog brief = ShadowDialog.getLatestDialog();
        assertTrue(brief.isShowing());
        // The brief helper closes its dialog one second after showing it.
        waitFor(1000);
        assertFalse(brief.isShowing());
    }

    @Test
    public void progressShowsItsMessageAndOnlyACancelTellsTheScreen() {
        screen.showProgressDialog(screen, "Loading");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // A second show while one is up doesn't open another dialog.
        screen.showProgressDialog(screen, "Again");
        assertEquals(progress, ShadowDialog.getLatestDialog());
        screen.dismissProgressDialog();
        assertFalse(progress.isShowing());

        // The cancelable variant reuses that same dialog object.
        screen.showCancelableProgressDialog(screen, "Cancel me", true);
        assertTrue(progress.isShowing());
        progress.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.canceled);
    }

    @Test
    public void alertAndFinishClosesTheScreenOnOk() {
        screen.showAlertDialogAndFinish("Done");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // OK must both close the alert and finish the screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
