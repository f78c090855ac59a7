/*
 * Helpers the tests use to act as the system and as a user. A test calls install first, usually
 * firstLaunchDefaults next, then builds or launches activities. started and follow take the
 * intents the app queues, while click, tap and pick drive views. App time passes only through the
 * main looper: idle moves it forward by a fixed span, and waitFor alternates real sleeps with
 * idling so that work on other threads can finish. db() reaches the database through
 * CommonFun.initDatabase, which the test rows are written with.
 */
package com.bridavik.sbfitness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.android.billingclient.api.BillingClient;
import com.bridavik.sbfitness.Activities.SplashActivity;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.facebook.FacebookSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests do as the system and as a user: install and start the app, run its main looper, tap, type. */
public final class TestUi {

    private TestUi() {
    }

    /**
     * The app as installed (signed, its normal permissions granted), without what an earlier test of this
     * sandbox left in statics: ButterKnife's click debounce (off until a posted runnable that the test's end
     * dropped), the snackbar queue (its current one would never end), FacebookSdk (started on that test's
     * application) and the billing stand-in's test purchases.
     */
    public static Application install() {
        Application app = app();
        try {
            // These statics are reset by reflection; a missing field stops the test with an
            // AssertionError.
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            // With the singleton cleared, the next snackbar gets a new manager with an empty
            // queue.
            setStatic(Class.forName("android.support.design.widget.SnackbarManager"), "snackbarManager", null);
            // Marking the SDK as uninitialised lets sdkInitialize below run again, this time on
            // this test's application.
            setStatic(FacebookSdk.class, "sdkInitialized", false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        FacebookSdk.sdkInitialize(app);
        // Passing null clears the billing client's test SKU details and subscription purchases, so
        // no subscription carries over.
        BillingClient.setTestSkuDetails(null);
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS, null);
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET);
        // The package gets one signature built from the bytes of its own name, so code that reads
        // the package's signatures finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(app.getPackageName().getBytes())};
        return app;
    }

    /**
     * Only for static fields, since set is called with a null target.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static DBHelper db() {
        return CommonFun.initDatabase().dbHelper();
    }

    /** What the first launch stores (SplashActivity): the default interval and the AppConfig row. */
    public static void firstLaunchDefaults() {
        Intervals interval = interval("01:00", "00:30", "3", true);
        // The millis match the mm:ss strings: 01:00 is 60000 and 00:30 is 30000.
        interval.setWorkTimeMillis("60000");
        interval.setRestTimeMillis("30000");
        db().insertInterval(interval);
        AppConfig config = new AppConfig();
        config.setDailyEnable(true);
        config.setDailyTime("07:30");
        config.setRoutineTime("07:30");
        config.setDays("3");
        config.setActiveSound("sound_1.wav");
        // The config row is written with updateConfig, not inserted.
        db().updateConfig(config);
    }

    public static Intervals interval(String work, String rest, String rounds, boolean selected) {
        Intervals interval = new Intervals();
        interval.setWorkTime(work);
        interval.setRestTime(rest);
        interval.setRound(rounds);
        interval.setSelected(selected);
        return interval;
    }

    public static BodyParts bodyPart(String id, String title) {
        BodyParts part = new BodyParts();
        part.setBodypart_id(id);
        part.setBodypart_title(title);
        return part;
    }

    public static Exercise exercise(String id, String bodyPart, String title) {
        Exercise exercise = new Exercise();
        exercise.setExercise_id(id);
        exercise.setBodypart_id(bodyPart);
        exercise.setExercise_title(title);
        // The image name comes from the title, so Squat becomes squat.png.
        exercise.setExercise_image(title.toLowerCase() + ".png");
        return exercise;
    }

    /** An own exercise with one picture, as WorkOutDaysActivity stores one. */
    public static CustomExercise customExercise(String name) {
        CustomExercise exercise = new CustomExercise();
        exercise.setExercise_name(name);
        // images is a JSON array of content URIs, here holding one entry.
        exercise.setImages("[\"content://images/" + name.toLowerCase() + ".png\"]");
        return exercise;
    }

    /** The stand-in server's demo user, stored as LoginActivity stores a login. */
    public static void signIn() {
        SharedPrefData.SetStringPref(app(), "LoginModel",
                "{\"user_id\":\"1\",\"user_name\":\"Demo User\",\"user_email\":\"demo@sbfitness.test\"}");
        SharedPrefData.SetBooleanPref(app(), Constants.isLoggedIn, true);
    }

    public static void guest() {
        SharedPrefData.SetBooleanPref(app(), Constants.isGuestMode, true);
    }

    /** Starts the app from its launcher intent, as the home screen does; returns the screen it opens. */
    public static <T extends Activity> T launch(Class<T> first) {
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Checks that the manifest's launcher entry is SplashActivity before starting it.
        assertEquals(SplashActivity.class.getName(), main.getComponent().getClassName());
        // Only the splash screen is built here; follow takes the intent it queues next.
        Robolectric.buildActivity(SplashActivity.class, main).setup();
        return follow(first);
    }

    /** Waits for the app to start an activity, which must be of this type and the only one; returns its intent. */
    public static Intent started(Class<?> type) {
        // getNextStartedActivity removes the intent from the queue, so each started intent can be
        // read only once.
        Intent next = waitFor(() -> shadowOf(app()).getNextStartedActivity());
        assertEquals(type.getName(), next.getComponent().getClassName());
        // A second queued start fails the test.
        assertNull("started more", shadowOf(app()).getNextStartedActivity());
        return next;
    }

    /** Waits for the app to start an activity of this type and starts it as the system does. */
    public static <T extends Activity> T follow(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap on a row, as RecyclerTouchListener sees it. */
    public static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // past the double-tap time of an earlier tap
        idle(400);
        // The row is looked up after the scroll and the idle, once the list has laid it out.
        View row = row(rv, position);
        // getX and getY are relative to the RecyclerView, so this is the row's centre in the
        // coordinates the touch events use.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP 10 ms apart at the same point make a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The row shown at this adapter position, once the list is laid out. */
    public static View row(RecyclerView rv, int position) {
        idle();
        // Null when the position is not laid out.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls a WheelView of a shown dialog until the row with this text is the selected one. */
    public static void pick(Dialog dialog, int wheelId, String item) {
        ViewGroup wheel = dialog.findViewById(wheelId);
        // The wheel's rows are the children of its first child.
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row).getText().toString().equals(item)) {
                // one blank row above the selected one (offset 1)
                wheel.scrollTo(0, row.getTop() - row.getHeight());
                idle();
                return;
            }
        }
        // A missing text fails with the text it looked for.
        throw new AssertionError("no row " + item);
    }

    /** The text of the snackbar shown on an activity, or null. */
    public static String snackbar(Activity activity) {
        // The design library's snackbar text id; findViewById returns null while no snackbar is
        // attached.
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The snackbar comes to show this text (once an earlier snackbar has made way for it). */
    public static void assertSnackbar(Activity activity, String text) {
        // run does not assert, so on a timeout the equality check below fails with both texts
        // shown.
        run(() -> text.equals(snackbar(activity)));
        assertEquals(text, snackbar(activity));
    }

    /** A little app time, so that posted work and layout passes run. */
    public static void idle() {
        idle(50);
    }

    public static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the app (its main looper and clock; the server and downloads work on their own threads) until
     * value gives something other than null or false; returns that.
     */
    public static <T> T waitFor(Supplier<T> value) {
        T v = run(value);
        // Both null and Boolean.FALSE mean not yet; any other value, even 0, ends the wait.
        assertTrue("waited in vain", v != null && !Boolean.FALSE.equals(v));
        return v;
    }

    private static <T> T run(Supplier<T> value) {
        T v = value.get();
        // At most 500 rounds of a 10 ms sleep plus 50 ms of looper time: about 5 s of real time
        // and 25 s of app time.
        for (int i = 0; i < 500 && (v == null || Boolean.FALSE.equals(v)); i++) {
            try {
                // The real sleep gives server and download threads time to post their results
                // before the looper runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
            v = value.get();
        }
        return v;
    }
}
