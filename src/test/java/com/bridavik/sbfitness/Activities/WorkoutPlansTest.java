/*
 * Drives the workout-plan screens one after another under Robolectric. The plan list comes from
 * ApiServer, then the chosen plan's weeks, then a week's days, and last the intent that opens the
 * exercise slider. Robolectric never starts the next screen by itself, so each screen is built
 * from the intent that started() took from the previous one. setUp stores the first-launch rows
 * that every test relies on. The offline test also writes Workouts rows through db() before the
 * first activity reads the table.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.api.ApiServer;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: workout plans from the stand-in server (cached in Workouts) down to a day's exercise. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlansTest {

    @Before
    public void setUp() {
        // This must come before any activity is built, because it resets statics that an earlier
        // test in the same sandbox may have left behind.
        install();
        firstLaunchDefaults();
    }

    @Test
    public void planWeekDayThenExerciseOpensTheSlider() {
        WorkoutsActivity plans = Robolectric.setupActivity(WorkoutsActivity.class);
        RecyclerView rv = plans.findViewById(R.id.rvValues);
        // The adapter appears only once the server reply has been handled, so the wait keeps the
        // main looper running until then; idle then lets the first layout pass bind the rows.
        waitFor(() -> rv.getAdapter() != null);
        idle();
        // three weeks of two plans stored, one row per plan; the day's exercises stored as regular ones
        assertEquals(2, rv.getAdapter().getItemCount());
        // Exercise 3 can be found in the exercise table only because handling the plan response
        // stored the day's exercises there.
        assertEquals("Squat", db().getExercise("3").getExercise_title());

        tap(rv, 0);
        // started() fails if more than one activity was queued, so a stray second launch from this
        // tap is caught here.
        Intent week = started(WorkoutWeekActivity.class);
        assertEquals("Full Body Starter", week.getStringExtra("workout_title"));
        WorkoutWeekActivity weeks = Robolectric.buildActivity(WorkoutWeekActivity.class, week).setup().get();
        RecyclerView rvWeeks = weeks.findViewById(R.id.rvValues);
        idle();
        assertEquals(2, rvWeeks.getAdapter().getItemCount());

        tap(rvWeeks, 0);
        Intent dayWise = started(WorkoutDayWiseActivity.class);
        WorkoutDayWiseActivity days = Robolectric.buildActivity(WorkoutDayWiseActivity.class, dayWise).setup().get();
        RecyclerView rvDays = days.findViewById(R.id.rvValues);
        idle();
        // week 1: day1 Push Up, Squat; day3 Pull Up; day5 Push Up, Squat
        assertEquals(3, rvDays.getAdapter().getItemCount());
        // With days 1, 3 and 5 in week 1, adapter position 2 is the third day row, Day 5.
        View day5 = row(rvDays, 2);
        assertEquals("Day 5", ((TextView) day5.findViewById(R.id.tvDay)).getText().toString());
        RecyclerView rvExe = day5.findViewById(R.id.rvExe);
        assertEquals("Squat", ((TextView) row(rvExe, 1).findViewById(R.id.tvname)).getText().toString());

        tap(rvExe, 1);
        Intent slider = started(ExcDetailSliderActivity.class);
        // The slider receives every exercise of the tapped day as id/type pairs, with current set
        // to the tapped index: Day 5 holds Push Up (id 1) and Squat (id 3), so tapping index 1
        // gives current 1 and exercise_id 3.
        assertEquals("[{\"id\":\"1\",\"type\":\"regular\"},{\"id\":\"3\",\"type\":\"regular\"}]", slider.getStringExtra("data"));
        assertEquals(1, slider.getIntExtra("current", -1));
        assertEquals("3", slider.getStringExtra("exercise_id"));
        assertEquals("Squat", slider.getStringExtra("title"));
    }

    @Test
    public void aScrolledBackDayOpensOnlyItsOwnExercises() throws Exception {
        // a week of seven days, two exercises each, as WorkoutsActivity stores it in "raw"
        JSONArray raw = new JSONArray();
        // i / 2 + 1 puts two entries on each day (i = 0 and 1 go to day 1, i = 12 and 13 go to day
        // 7), and exercise_id is i, so day 1 holds ids 0 and 1.
        for (int i = 0; i < 14; i++) {
            JSONObject exercise = new JSONObject();
            // Every key a stored row carries is present, so the entries differ only in day and
            // exercise_id.
            for (String key : new String[]{"exercise_title", "workout_id", "exercise_reps", "exercise_sets", "exercise_rest",
                    "exercise_equipment", "exercise_level", "exercise_image", "exercise_image3", "exercise_image4",
                    "exercise_video", "exercise_tips", "exercise_instructions"}) {
                exercise.put(key, "");
            }
            raw.put(exercise.put("day", "" + (i / 2 + 1)).put("exercise_id", "" + i));
        }
        WorkoutDayWiseActivity days = Robolectric.buildActivity(WorkoutDayWiseActivity.class,
                new Intent().putExtra("workout_title", "Long week").putExtra("raw", raw.toString())).setup().get();
        RecyclerView rvDays = days.findViewById(R.id.rvValues);
        idle();
        // two days fit on the screen: going down and back binds recycled rows to other days
        rvDays.scrollBy(0, 5000);
        idle();
        rvDays.scrollBy(0, -5000);
        idle();

        // After scrolling back, row 0 shows day 1 again, and its second exercise has id 1; a
        // recycled nested list still holding another day's exercises would open some other id.
        tap((RecyclerView) row(rvDays, 0).findViewById(R.id.rvExe), 1);
        Intent slider = started(ExcDetailSliderActivity.class);
        assertEquals("1", slider.getStringExtra("exercise_id"));
    }

    @Test
    public void offlineListsThePlansStoredInTheTable() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the plan list has to come from
        // the Workouts table.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Both rows share the title Core, and the list shows one row per plan title, so two stored
        // weeks give a count of 1.
        db().insertWorkouts(week("Core", "Week 1"));
        db().insertWorkouts(week("Core", "Week 2"));

        WorkoutsActivity plans = Robolectric.setupActivity(WorkoutsActivity.class);
        RecyclerView rv = plans.findViewById(R.id.rvValues);
        idle();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("Core", ((TextView) row(rv, 0).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aServerErrorStatusIsShown() {
        // Only the next request fails; the snackbar text is ErrorServerResponse followed by the
        // status code.
        ApiServer.failNext(500);
        WorkoutsActivity plans = Robolectric.setupActivity(WorkoutsActivity.class);
        assertSnackbar(plans, Constants.ErrorServerResponse + 500);
    }

    /**
     * A minimal plan row with title, duration and an empty raw JSON array, which is all the plan
     * list reads in the offline test.
     */
    private static Workouts week(String title, String duration) {
        Workouts workouts = new Workouts();
        workouts.setWorkout_title(title);
        workouts.setWorkout_duration(duration);
        workouts.setRaw("[]");
        return workouts;
    }
}
