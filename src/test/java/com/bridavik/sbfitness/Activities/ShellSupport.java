package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the shell screens' tests: the app's stored state, taps and the main looper. */
final class ShellSupport {

    private ShellSupport() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static DBHelper db() {
        return CommonFun.initDatabase().dbHelper();
    }

    /** What the first launch stores (SplashActivity): the default interval and the AppConfig row. */
    static void firstLaunchDefaults() {
        Intervals interval = new Intervals();
        interval.setWorkTime("01:00");
        interval.setWorkTimeMillis("60000");
        interval.setRestTime("00:30");
        interval.setRestTimeMillis("30000");
        interval.setRound("3");
        interval.setSelected(true);
        db().insertInterval(interval);
        AppConfig config = new AppConfig();
        config.setDailyEnable(true);
        config.setDailyTime("07:30");
        config.setRoutineTime("07:30");
        config.setDays("3");
        config.setActiveSound("sound_1.wav");
        db().updateConfig(config);
    }

    /** The stand-in server's demo user, stored as LoginActivity stores a login. */
    static void signIn() {
        SharedPrefData.SetStringPref(app(), "LoginModel",
                "{\"user_id\":\"1\",\"user_name\":\"Demo User\",\"user_email\":\"demo@sbfitness.test\"}");
        SharedPrefData.SetBooleanPref(app(), Constants.isLoggedIn, true);
    }

    static void guest() {
        SharedPrefData.SetBooleanPref(app(), Constants.isGuestMode, true);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** A tap on a row, as RecyclerTouchListener sees it. */
    static void tap(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // past the double-tap time of an earlier tap
        idle(400);
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static View row(RecyclerView rv, int position) {
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Scrolls a WheelView of a shown dialog until the row with this text is the selected one. */
    static void pick(Dialog dialog, int wheelId, String item) {
        ViewGroup wheel = dialog.findViewById(wheelId);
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
        throw new AssertionError("no row " + item);
    }

    /** The snackbar's text, once an earlier snackbar has made way for it. */
    static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A little app time, so that posted work and layout passes run. */
    static void idle() {
        idle(50);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until work done on other threads (server, downloads) has arrived. */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void assertStarted(Activity activity, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
