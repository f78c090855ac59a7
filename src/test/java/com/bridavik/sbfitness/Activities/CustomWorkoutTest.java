package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Custom workouts (jobs 12-15) and interval selection (job 23), through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    private static final String TWO_DAYS = "[{\"name\":\"A\",\"exercise\":["
            + "{\"exercise_id\":\"11\",\"exercise_name\":\"Squat\",\"exercise_image\":\"squat.png\",\"type\":\"regular\"},"
            + "{\"exercise_id\":\"12\",\"exercise_name\":\"Lunge\",\"exercise_image\":\"lunge.png\",\"type\":\"regular\"}]},"
            + "{\"name\":\"B\",\"exercise\":\"[]\"}]";

    private DBHelper db;

    @Before
    public void seed() {
        db = CommonFun.initDatabase().dbHelper();
        AppConfig config = new AppConfig();
        config.setDailyTime("07:30");
        db.updateConfig(config);
        BodyParts legs = new BodyParts();
        legs.setBodypart_id("3");
        legs.setBodypart_title("Legs");
        db.insertBodyParts(legs);
        db.insertExercise(exercise("11", "Squat"));
        db.insertExercise(exercise("12", "Lunge"));
    }

    private static Exercise exercise(String id, String title) {
        Exercise exercise = new Exercise();
        exercise.setExercise_id(id);
        exercise.setBodypart_id("3");
        exercise.setExercise_title(title);
        exercise.setExercise_image(title.toLowerCase() + ".png");
        return exercise;
    }

    private long storedWorkout(String name) {
        CustomWorkout workout = new CustomWorkout();
        workout.setWorkout_name(name);
        workout.setDay("2");
        workout.setRaw(TWO_DAYS);
        return db.insertCustomWorkout(workout);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View row(RecyclerView rv, int position) {
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap as RecyclerTouchListener sees it. */
    private static void tap(RecyclerView rv, int position) {
        View child = row(rv, position);
        float x = child.getLeft() + 1, y = child.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static Intent next(Activity activity, Class<?> target) {
        ShadowActivity shadow = shadowOf(activity);
        for (Intent intent = shadow.getNextStartedActivity(); intent != null; intent = shadow.getNextStartedActivity()) {
            if (intent.getComponent().getClassName().equals(target.getName())) return intent;
        }
        throw new AssertionError("not started: " + target.getSimpleName());
    }

    /** Opens the day's body-part dialog (add button, then "choose exercises") and taps Legs. */
    private static Intent chooseExercises(Activity activity, View dayRow) {
        dayRow.findViewById(R.id.ivAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExc).performClick();
        tap((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvExc), 0);
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3", select.getStringExtra("id"));
        return select;
    }

    @Test
    public void createNamesADayAddsChosenExercisesAndTickSavesRaw() throws Exception {
        CustomActivity list = Robolectric.buildActivity(CustomActivity.class).setup().get();
        list.findViewById(R.id.btSubmit).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        nameDialog.findViewById(R.id.ivDone).performClick();
        assertTrue(nameDialog.isShowing()); // an empty name is refused
        ((EditText) nameDialog.findViewById(R.id.etExName)).setText("Legs day");
        nameDialog.findViewById(R.id.ivDone).performClick();

        Intent intent = next(list, WorkOutDaysActivity.class);
        assertEquals("create", intent.getStringExtra("for"));
        WorkOutDaysActivity days = Robolectric.buildActivity(WorkOutDaysActivity.class, intent).setup().get();
        RecyclerView rvDays = days.findViewById(R.id.rvDays);

        row(rvDays, 0).findViewById(R.id.tvDayName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etExName)).setText("Warm up");
        rename.findViewById(R.id.ivDone).performClick();

        Intent select = chooseExercises(days, row(rvDays, 0));
        shadowOf(days).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", "[\"12\",\"11\"]"));
        RecyclerView rvExc = row(rvDays, 0).findViewById(R.id.rvExc);
        assertEquals(2, rvExc.getAdapter().getItemCount());

        shadowOf(days).clickMenuItem(R.id.action_add);
        JSONArray raw = new JSONArray(db.getCustomWorkout(intent.getLongExtra("id", 0)).getRaw());
        assertEquals(1, raw.length());
        assertEquals("Warm up", raw.getJSONObject(0).getString("name"));
        JSONArray exercises = raw.getJSONObject(0).getJSONArray("exercise");
        assertEquals("12", exercises.getJSONObject(0).getString("exercise_id"));
        assertEquals("Squat", exercises.getJSONObject(1).getString("exercise_name"));
        assertEquals("regular", exercises.getJSONObject(1).getString("type"));
        assertTrue(days.isFinishing());
    }

    @Test
    public void listOpensAWorkoutToViewAndInEditModeRemovesAndEditsRows() {
        long keep = storedWorkout("Push");
        storedWorkout("Pull");
        CustomActivity list = Robolectric.buildActivity(CustomActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvCustomWorkout);

        assertEquals("2 Days", ((TextView) row(rv, 0).findViewById(R.id.tvDays)).getText().toString());
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ivRemove).getVisibility());
        row(rv, 0).performClick();
        Intent view = next(list, EditWorkOutDaysActivity.class);
        assertEquals("view", view.getStringExtra("for"));
        assertEquals(keep, view.getLongExtra("id", 0));

        shadowOf(list).clickMenuItem(R.id.action_edit);
        row(rv, 1).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, db.getCustomWorkout().size());
        assertEquals(1, rv.getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.ivPen).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etExName)).setText("Push hard");
        nameDialog.findViewById(R.id.ivDone).performClick();
        Intent edit = next(list, EditWorkOutDaysActivity.class);
        assertEquals("edit", edit.getStringExtra("for"));
        assertEquals(keep, edit.getLongExtra("id", 0));
        assertEquals("Push hard", db.getCustomWorkout(keep).getWorkout_name());
    }

    @Test
    public void editAddsThroughTheFragmentsResultRemovesAndTickCallsAddNewData() throws Exception {
        long id = storedWorkout("Push");
        Intent intent = new Intent().putExtra("id", id).putExtra("for", "edit").putExtra("name", "Push");
        EditWorkOutDaysActivity edit = Robolectric.buildActivity(EditWorkOutDaysActivity.class, intent).setup().get();
        settle();
        RecyclerView rvDays = edit.findViewById(R.id.rvDays);
        assertEquals(2, rvDays.getAdapter().getItemCount());

        // the result goes to the activity, which must hand it on to the fragment that asked
        Intent select = chooseExercises(edit, row(rvDays, 1));
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", "[\"11\"]"));
        RecyclerView day1 = row(rvDays, 0).findViewById(R.id.rvExc);
        row(day1, 0).findViewById(R.id.ivRemove).performClick();

        shadowOf(edit).clickMenuItem(R.id.action_add);
        JSONArray raw = new JSONArray(db.getCustomWorkout(id).getRaw());
        JSONArray first = raw.getJSONObject(0).getJSONArray("exercise");
        assertEquals(1, first.length());
        assertEquals("12", first.getJSONObject(0).getString("exercise_id"));
        assertEquals("B", raw.getJSONObject(1).getString("name"));
        assertEquals("11", raw.getJSONObject(1).getJSONArray("exercise").getJSONObject(0).getString("exercise_id"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void viewShowsTheDaysAndAnExerciseOpensTheSlider() {
        long id = storedWorkout("Push");
        Intent intent = new Intent().putExtra("id", id).putExtra("for", "view").putExtra("name", "Push");
        EditWorkOutDaysActivity view = Robolectric.buildActivity(EditWorkOutDaysActivity.class, intent).setup().get();
        settle();
        RecyclerView rvDays = view.findViewById(R.id.rvDays);
        assertEquals("A", ((TextView) row(rvDays, 0).findViewById(R.id.tvDayName)).getText().toString());
        assertNull(view.toolbar.getMenu().findItem(R.id.action_add)); // nothing to save

        RecyclerView day1 = row(rvDays, 0).findViewById(R.id.rvExc);
        row(day1, 1).performClick();
        Intent slider = next(view, ExcDetailSliderActivity.class);
        assertEquals(1, slider.getIntExtra("current", -1));
        assertEquals("12", slider.getStringExtra("exercise_id"));
    }

    @Test
    public void tappingAnIntervalMakesItTheOnlySelectedOne() {
        db.insertInterval(interval("01:00", true));
        db.insertInterval(interval("02:00", false));
        IntervalActivity activity = Robolectric.buildActivity(IntervalActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvWorkouts);

        row(rv, 1).performClick();
        List<Intervals> stored = db.getAllInterval();
        assertFalse(stored.get(0).isSelected());
        assertTrue(stored.get(1).isSelected());
        assertEquals(View.INVISIBLE, row(rv, 0).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.ivSelected).getVisibility());
    }

    private static Intervals interval(String work, boolean selected) {
        Intervals intervals = new Intervals();
        intervals.setWorkTime(work);
        intervals.setRestTime("00:30");
        intervals.setRound("3");
        intervals.setSelected(selected);
        return intervals;
    }
}
