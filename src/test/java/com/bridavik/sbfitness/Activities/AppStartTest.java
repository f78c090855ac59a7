package com.bridavik.sbfitness.Activities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.bridavik.sbfitness.TestUi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start, from the launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Application app;

    @Before
    public void setUp() {
        app = TestUi.install();
    }

    /** Starts the launcher activity and lets the logo animation end; the activity it starts. */
    private Intent launch() {
        Robolectric.buildActivity(SplashActivity.class, TestUi.launcher(app)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstLaunchSeedsTheDefaultsAndOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

        DBHelper db = CommonFun.initDatabase().dbHelper();
        List<Intervals> intervals = db.getAllInterval();
        assertEquals(1, intervals.size());
        Intervals interval = intervals.get(0);
        assertEquals("01:00 00:30 3 true", interval.getWorkTime() + " " + interval.getRestTime() + " "
                + interval.getRound() + " " + interval.isSelected());
        List<AppConfig> config = db.getAppConfig();
        assertEquals(1, config.size());
        assertEquals(0, config.get(0).getId());
    }

    @Test
    public void loggedInStartOpensHomeWithTheServersBodyParts() {
        SharedPrefData.SetBooleanPref(app, Constants.isLoggedIn, true);
        Intent home = launch();
        assertEquals(ExerciseActivity.class.getName(), home.getComponent().getClassName());

        ExerciseActivity activity = Robolectric.buildActivity(ExerciseActivity.class, home).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvBodyParts);
        TestUi.waitFor(() -> list.getAdapter().getItemCount() == 3);
        TestUi.idle();
        TextView first = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvname);
        assertEquals("Chest", first.getText().toString());
        assertTrue(CommonFun.initDatabase().dbHelper().getAllBodyParts().size() == 3);
    }
}
