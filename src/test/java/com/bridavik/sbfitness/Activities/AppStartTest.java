/*
 * Starts the app's activities under Robolectric. One test checks the default rows a first launch
 * writes. The other checks that a logged-in start fills the body-part list and that tapping a part
 * opens its exercises.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;

/** Job 1: the start, from the launcher intent; and job 8: the Exercise home it opens, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Runs before each test, so each test starts from a freshly installed app.
        install();
    }

    @Test
    public void firstLaunchSeedsTheDefaultsAndOpensLogin() {
        launch(LoginActivity.class);

        // A first launch is expected to write exactly one interval and one config row.
        List<Intervals> intervals = db().getAllInterval();
        assertEquals(1, intervals.size());
        Intervals interval = intervals.get(0);
        // All four interval fields are joined into one string, so a failure shows them side by
        // side: 1 min work, 30 s rest, 3 rounds, selected.
        assertEquals("01:00 00:30 3 true", interval.getWorkTime() + " " + interval.getRestTime() + " "
                + interval.getRound() + " " + interval.isSelected());
        List<AppConfig> config = db().getAppConfig();
        assertEquals(1, config.size());
        assertEquals(0, config.get(0).getId());
    }

    @Test
    public void loggedInStartOpensHomeWhichStoresTheServersBodyPartsAndExercisesAndOpensOne() {
        // The login flag is set before the launch, so the activity starts as for a user who is
        // already logged in.
        SharedPrefData.SetBooleanPref(app(), Constants.isLoggedIn, true);
        RecyclerView list = launch(ExerciseActivity.class).findViewById(R.id.rvBodyParts);
        // The list and the stored rows fill in asynchronously, so the test waits until there are 3
        // list rows and 2 stored exercises for part "2" before any assert.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && db().getAllExercise("2").size() == 2);
        assertEquals(3, db().getAllBodyParts().size());
        assertEquals("Chest", ((TextView) row(list, 0).findViewById(R.id.tvname)).getText().toString());

        // Row 1 is Legs, whose id "2" and title must travel in the extras of the started intent.
        tap(list, 1);
        Intent next = started(SubExercisesActivity.class);
        assertEquals("2", next.getStringExtra("iPartId"));
        assertEquals("Legs", next.getStringExtra("title"));
    }
}
