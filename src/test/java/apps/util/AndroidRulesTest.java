/*
 * Checks the app's Android-bound helpers under Robolectric: stored preferences, the background
 * check, language switching, the activity registry, the scroll gesture listeners, background
 * tasks, the drawable wrapper and a few screen helpers. Before each test, CleanStart.reset clears
 * the singletons' static fields and Device.IN_RANGE, and only then is the application context
 * taken. Tests that depend on posted work drive the main looper by hand through its shadow.
 */
package apps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.graphics.drawable.DrawableWrapper;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import apps.activity.base.AppsPredoActivity;
import apps.core.ActivityRegistry;
import apps.core.LanguageManager;
import apps.core.gesture.HorizontalScrollCallback;
import apps.core.gesture.HorizontalScrollListener;
import apps.core.gesture.VerticalScrollCallback;
import apps.core.gesture.VerticalScrollListener;

import com.landatia.shell.treadmillv2.CleanStart;
import com.landatia.shell.treadmillv2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidRulesTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        // Runs before the context is taken, so no singleton built in an earlier test is reused
        // with this test's fresh application.
        CleanStart.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void preferenceUtilsKeepsEachTypeAndIgnoresUnknownCodes() {
        // Index i holds the value for type code i + 1: 1 int, 2 boolean, 3 float, 4 long, 5
        // String. Each default has the same boxed type as its value, because assertEquals on
        // objects would fail when comparing an Integer with a Long.
        Object[] values = {7, true, 1.5f, 9L, "text"};
        Object[] defaults = {0, false, 0f, 0L, ""};
        for (int type = 1; type <= 5; type++) {
            // Before any put, each get must return the given default, so every key starts unset.
            assertEquals(defaults[type - 1], PreferenceUtils.getPreference(context, "key" + type, defaults[type - 1], type));
            PreferenceUtils.putPreference(context, "key" + type, values[type - 1], type);
            assertEquals(values[type - 1], PreferenceUtils.getPreference(context, "key" + type, defaults[type - 1], type));
        }
        // Type code 6 is outside 1 to 5, so the put is expected to store nothing and the get to
        // return null rather than the default. Reading the same key as an int then gives the
        // default 0, which shows nothing was written.
        PreferenceUtils.putPreference(context, "key6", 1, 6);
        assertNull(PreferenceUtils.getPreference(context, "key6", 0, 6));
        assertEquals(0, PreferenceUtils.getPreference(context, "key6", 0, 1));
    }

    @Test
    public void isAppBackgroundReadsTheImportanceOfTheAppsOwnProcess() {
        // isAppBackground is given one task whose top activity belongs to this package and one
        // process named after the package. Only that process's importance changes between the two
        // checks.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo ownTask = new ActivityManager.RunningTaskInfo();
        ownTask.topActivity = new ComponentName(context, AppsPredoActivity.class);
        shadowOf(manager).setTasks(List.of(ownTask));
        ActivityManager.RunningAppProcessInfo process =
                new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(List.of(process));
        assertTrue(AppUtils.isAppBackground(context));
        // Raising the importance of the same process object to foreground must turn the answer to
        // false.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        assertFalse(AppUtils.isAppBackground(context));
    }

    @Test
    public void languageManagerCodesTagsAndLocales() {
        LanguageManager languages = LanguageManager.getInstance();
        // Language index 3 is expected to give the same code, tag and locale as index 0. The tags
        // keep an r before the region, as in fr_rFR.
        int[] codes = {0, 4, 6, 0};
        String[] tags = {"en_US", "fr_rFR", "es_rES", "en_US"};
        Locale[] locales = {Locale.ENGLISH, Locale.FRANCE, new Locale("es", "ES"), Locale.ENGLISH};
        for (int lang = 0; lang <= 3; lang++) {
            languages.setLanguage(context, lang);
            assertEquals(codes[lang], languages.getLanguageCode(context));
            assertEquals(tags[lang], languages.getLanguageTag(context));
            // The configuration's locale must change as well as the stored code, so resources
            // resolve in the new language.
            assertEquals(locales[lang], context.getResources().getConfiguration().locale);
        }
        languages.setLanguage(context, 2);
        // After switching to index 2, string resources come from the Spanish translation.
        assertEquals("Conectado", context.getString(R.string.STR_CONNECTED));
    }

    @Test
    public void activityRegistryFinishesEachRegisteredScreenOnce() {
        Activity kept = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        Activity left = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        Activity replaced = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        ActivityRegistry registry = ActivityRegistry.getInstance();
        // left was never registered, so unregistering it must not fail or affect the others.
        registry.unregister(left);
        // register takes two screens, and after finishAll only the second one is expected to be
        // finishing. The first one and the unregistered screen stay open.
        registry.register(kept, replaced);
        registry.finishAll();
        assertTrue(replaced.isFinishing());
        assertFalse(left.isFinishing());
        assertFalse(kept.isFinishing());
    }

    /**
     * Builds a single-pointer ACTION_MOVE event at (x, y), stamped with the current uptime; it is
     * used both as the down event and as the move events.
     */
    private static MotionEvent at(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0);
    }

    @Test
    public void scrollListenersTurnDragsIntoPositionsWithinTheirRange() {
        // Collects each callback argument in call order, so the whole sequence of positions and
        // direction flags is compared at once.
        final List<Object> vertical = new ArrayList<>();
        VerticalScrollListener up = new VerticalScrollListener(new VerticalScrollCallback() {
            public void onLongPress(double position, VerticalScrollListener listener) {
            }

            public void onTap(double position, VerticalScrollListener listener) {
                vertical.add(position);
            }

            public void onScroll(double position, boolean down) {
                vertical.add(position);
                vertical.add(down);
            }
        });
        // With a maximum of 100 and a drag starting at y = 600, a move to the same y returns false
        // and reports nothing. A 250 px upward move to y = 350 reports 50.0 with down true, and an
        // overshoot to y = -1000 is held at 100.0. The move back to y = 0 ends at 0.0 with down
        // false.
        up.setMaxValue(100);
        up.onDown(at(0, 600));
        assertFalse(up.onScroll(null, at(0, 600), 0, 0));
        assertTrue(up.onScroll(null, at(0, 350), 0, 0));
        assertTrue(up.onScroll(null, at(0, -1000), 0, 0));
        assertTrue(up.onScroll(null, at(0, 0), 0, 0));
        // setPosition changes what a later tap reports without adding a scroll report, since only
        // one 25.0 follows the 0.0.
        up.setPosition(25);
        up.onSingleTapUp(at(0, 0));
        assertEquals(List.of(50.0, true, 100.0, true, 0.0, false, 25.0), vertical);
        // Once disabled, the listener must report a move as unhandled.
        up.setEnabled(false);
        assertFalse(up.onScroll(null, at(0, 100), 0, 0));

        final List<Object> horizontal = new ArrayList<>();
        HorizontalScrollListener right = new HorizontalScrollListener(new HorizontalScrollCallback() {
            public void onLongPress(double position, HorizontalScrollListener listener) {
                horizontal.add(position);
            }

            public void onTap(double position, HorizontalScrollListener listener) {
            }

            public void onScroll(double position, boolean left) {
                horizontal.add(position);
                horizontal.add(left);
            }
        });
        // The range is 5 to 20, and three moves give only two scroll reports. The 250 px move to
        // the right gives 10.0 with left false, and the move back gives 5.0, the minimum, with
        // left true. The long press then reports the current 5.0.
        right.setMaxValue(20);
        right.setMinValue(5);
        right.onDown(at(0, 0));
        right.onScroll(null, at(0, 0), 0, 0);
        right.onScroll(null, at(250, 0), 0, 0);
        right.onScroll(null, at(0, 0), 0, 0);
        right.onLongPress(at(0, 0));
        assertEquals(List.of(10.0, false, 5.0, true, 5.0), horizontal);
    }

    @Test
    public void asyncUtilsDeliversTheResultOnTheMainThreadAndNullWhenTheTaskThrows() throws Exception {
        final List<Object> results = new ArrayList<>();
        // The result is expected on the main thread, so results grows only when the main looper is
        // idled in the loop below.
        AsyncUtils.runInBackground(new AsyncUtils.Task() {
            public Object produce() {
                return "done";
            }
        }, new AsyncUtils.Callback() {
            public void onResult(Object result) {
                results.add(result);
            }
        });
        AsyncUtils.runInBackground(new AsyncUtils.Task() {
            public Object produce() {
                // A task that throws must still get its callback, with null as the result.
                throw new IllegalStateException("belt jammed");
            }
        }, new AsyncUtils.Callback() {
            public void onResult(Object result) {
                results.add(result == null ? "null" : result);
            }
        });
        // Polls for up to 200 rounds of 10 ms, about 2 s, and idles the main looper each round so
        // results posted from the worker are delivered. It stops as soon as both have arrived.
        for (int i = 0; i < 200 && results.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, results.size());
        // The two tasks may finish in either order, so only membership is checked.
        assertTrue(results.contains("done"));
        assertTrue(results.contains("null"));
    }

    @Test
    public void drawableWrapperForwardsToItsDrawableAndMovesTheCallbackOnReplace() {
        BitmapDrawable first = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        BitmapDrawable second = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // The wrapper becomes the callback of the drawable it wraps, which is how invalidations of
        // the inner drawable reach the wrapper's own callback.
        DrawableWrapper wrapper = new DrawableWrapper(first);
        final List<Drawable> invalidated = new ArrayList<>();
        wrapper.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) {
                invalidated.add(who);
            }

            public void scheduleDrawable(Drawable who, Runnable what, long when) {
            }

            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        // Bounds, alpha and auto-mirroring set on the wrapper must show up on the wrapped drawable
        // or read back through the wrapper.
        wrapper.setBounds(1, 2, 30, 40);
        wrapper.setAlpha(100);
        wrapper.setAutoMirrored(true);
        assertEquals(first.getBounds(), wrapper.getBounds());
        assertEquals(100, first.getAlpha());
        assertTrue(wrapper.isAutoMirrored());
        assertSame(wrapper, first.getCallback());
        // Drops anything the setters above invalidated, so only the explicit invalidateSelf is
        // counted. That request must arrive with the wrapper, not the inner drawable, as its
        // source.
        invalidated.clear();
        first.invalidateSelf();
        assertEquals(List.of(wrapper), invalidated);

        // Replacing the wrapped drawable detaches the old one's callback and attaches the new
        // one's. Later settings reach only the new drawable, which leaves the first at alpha 100.
        wrapper.setWrappedDrawable(second);
        assertNull(first.getCallback());
        assertSame(wrapper, second.getCallback());
        wrapper.setAlpha(50);
        assertEquals(50, second.getAlpha());
        assertEquals(100, first.getAlpha());
    }

    @Test
    public void screenHelpersOnARealScreen() {
        Activity screen = Robolectric.buildActivity(AppsPredoActivity.class).setup().get();
        FrameLayout content = new FrameLayout(screen);
        screen.setContentView(content);
        // Runs pending main-thread work, such as laying out the new content, before the resizer is
        // attached.
        shadowOf(Looper.getMainLooper()).idle();
        SoftKeyboardResizer.attach(screen);
        // Firing the global layout listeners by hand must set the content's layout height to the
        // root view's height.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(content.getRootView().getHeight(), content.getLayoutParams().height);

        ImageView image = new ImageView(screen);
        content.addView(image);
        // pulse must start a 100 ms grow animation that keeps its end state. Running that
        // animation past its end must replace it on the image with a separate 100 ms shrink
        // animation that does not keep its end state.
        PulseAnimator.pulse(image, 400);
        Animation grow = image.getAnimation();
        assertTrue(grow.getFillAfter());
        assertEquals(100, grow.getDuration());
        long start = SystemClock.uptimeMillis();
        // The first call starts the animation at start, and the second, 200 ms later, lies past
        // its 100 ms end and so completes it.
        grow.getTransformation(start, new Transformation());
        grow.getTransformation(start + 200, new Transformation());
        Animation shrink = image.getAnimation();
        assertNotSame(grow, shrink);
        assertFalse(shrink.getFillAfter());
        assertEquals(100, shrink.getDuration());

        // The plus drawable must load through FileManager with the activity as context.
        assertNotNull(FileManager.getInstance().getDrawableById(screen, R.drawable.pad_btn_plus));
    }
}
