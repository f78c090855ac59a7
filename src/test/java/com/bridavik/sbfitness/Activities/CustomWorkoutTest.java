/*
 * Drives the custom-workout screens under Robolectric against a seeded store with one body part
 * (Legs, "3") and two exercises (Squat "11", Lunge "12"). The tests create a workout and name it,
 * list and remove workouts, edit the days of a stored workout, including after a drag, and view
 * one. The saved workout is checked by parsing its raw JSON. Stored workouts always start from
 * TWO_DAYS, where day A holds Squat then Lunge and day B holds nothing.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Custom workouts (jobs 12-15), through the screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    /**
     * Day B has no exercises, written as the text "[]" rather than as a JSON array.
     */
    private static final String TWO_DAYS = "[{\"name\":\"A\",\"exercise\":["
            + "{\"exercise_id\":\"11\",\"exercise_name\":\"Squat\",\"exercise_image\":\"squat.png\",\"type\":\"regular\"},"
            + "{\"exercise_id\":\"12\",\"exercise_name\":\"Lunge\",\"exercise_image\":\"lunge.png\",\"type\":\"regular\"}]},"
            + "{\"name\":\"B\",\"exercise\":\"[]\"}]";

    @Before
    public void seed() {
        // Legs is the only body part, so chooseExercises can always tap row 0 and expect id "3".
        install();
        firstLaunchDefaults();
        db().insertBodyParts(bodyPart("3", "Legs"));
        db().insertExercise(exercise("11", "3", "Squat"));
        db().insertExercise(exercise("12", "3", "Lunge"));
    }

    /**
     * The day count "2" matches the two days in TWO_DAYS; the returned row id is the "id" extra
     * that the screens receive.
     */
    private long storedWorkout(String name) {
        CustomWorkout workout = new CustomWorkout();
        workout.setWorkout_name(name);
        workout.setDay("2");
        workout.setRaw(TWO_DAYS);
        return db().insertCustomWorkout(workout);
    }

    /** Opens the day's body-part dialog (add button, then "choose exercises") and taps Legs. */
    private static Intent chooseExercises(Activity activity, View dayRow) {
        // The add button on the day row opens a dialog; its "choose exercises" entry opens the
        // body-part list, and a tap on Legs starts the picker for a result.
        dayRow.findViewById(R.id.ivAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvExc).performClick();
        tap((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvExc), 0);
        Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("3", select.getStringExtra("id"));
        // The picker intent is returned so the caller can answer it with a chosen list.
        return select;
    }

    @Test
    public void createNamesADayAddsChosenExercisesAndTickSavesRaw() throws Exception {
        CustomActivity list = Robolectric.buildActivity(CustomActivity.class).setup().get();
        // The submit button opens the name dialog for a new workout.
        list.findViewById(R.id.btSubmit).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        nameDialog.findViewById(R.id.ivDone).performClick();
        assertTrue(nameDialog.isShowing()); // an empty name is refused
        ((EditText) nameDialog.findViewById(R.id.etExName)).setText("Legs day");
        nameDialog.findViewById(R.id.ivDone).performClick();

        // The created workout's id travels in the "id" extra, which is later used to read back
        // what the tick saved.
        Intent intent = started(WorkOutDaysActivity.class);
        assertEquals("create", intent.getStringExtra("for"));
        WorkOutDaysActivity days = Robolectric.buildActivity(WorkOutDaysActivity.class, intent).setup().get();
        RecyclerView rvDays = days.findViewById(R.id.rvDays);

        // Tapping the day's name opens a rename dialog that reuses the same name field and done
        // button.
        row(rvDays, 0).findViewById(R.id.tvDayName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etExName)).setText("Warm up");
        rename.findViewById(R.id.ivDone).performClick();

        Intent select = chooseExercises(days, row(rvDays, 0));
        // The picker returns "12" before "11", and the saved list must keep that order rather than
        // sort by id.
        shadowOf(days).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", "[\"12\",\"11\"]"));
        RecyclerView rvExc = row(rvDays, 0).findViewById(R.id.rvExc);
        assertEquals(2, rvExc.getAdapter().getItemCount());

        // The tick in the menu saves the days as raw JSON and finishes the activity.
        shadowOf(days).clickMenuItem(R.id.action_add);
        JSONArray raw = new JSONArray(db().getCustomWorkout(intent.getLongExtra("id", 0)).getRaw());
        assertEquals(1, raw.length());
        assertEquals("Warm up", raw.getJSONObject(0).getString("name"));
        JSONArray exercises = raw.getJSONObject(0).getJSONArray("exercise");
        // The first saved exercise is Lunge ("12") and the second is Squat, each saved with its
        // type "regular".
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

        // The text "2 Days" comes from the day value "2" of the stored row.
        assertEquals("2 Days", ((TextView) row(rv, 0).findViewById(R.id.tvDays)).getText().toString());
        // Remove buttons stay hidden until edit mode is switched on.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.ivRemove).getVisibility());
        // Rows follow insert order, so row 0 is Push, whose id must reach the view screen.
        row(rv, 0).performClick();
        Intent view = started(EditWorkOutDaysActivity.class);
        assertEquals("view", view.getStringExtra("for"));
        assertEquals(keep, view.getLongExtra("id", 0));

        // Edit mode shows the remove and pen buttons on each row.
        shadowOf(list).clickMenuItem(R.id.action_edit);
        row(rv, 1).findViewById(R.id.ivRemove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The deletion finishes only after pending work runs, so the store and the list are
        // counted after idle().
        idle();
        assertEquals(1, db().getCustomWorkout().size());
        assertEquals(1, rv.getAdapter().getItemCount());

        // The pen renames the workout, saves the new name and opens it in edit mode with the same
        // id.
        row(rv, 0).findViewById(R.id.ivPen).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.etExName)).setText("Push hard");
        nameDialog.findViewById(R.id.ivDone).performClick();
        Intent edit = started(EditWorkOutDaysActivity.class);
        assertEquals("edit", edit.getStringExtra("for"));
        assertEquals(keep, edit.getLongExtra("id", 0));
        assertEquals("Push hard", db().getCustomWorkout(keep).getWorkout_name());
    }

    @Test
    public void editAddsThroughTheFragmentsResultRemovesAndTickCallsAddNewData() throws Exception {
        long id = storedWorkout("Push");
        Intent intent = new Intent().putExtra("id", id).putExtra("for", "edit").putExtra("name", "Push");
        EditWorkOutDaysActivity edit = Robolectric.buildActivity(EditWorkOutDaysActivity.class, intent).setup().get();
        idle();
        RecyclerView rvDays = edit.findViewById(R.id.rvDays);
        // Edit mode loads the stored raw, so both days of TWO_DAYS appear.
        assertEquals(2, rvDays.getAdapter().getItemCount());

        // the result goes to the activity, which must hand it on to the fragment that asked
        Intent select = chooseExercises(edit, row(rvDays, 1));
        // Day B, the second row, gets Squat ("11").
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", "[\"11\"]"));
        RecyclerView day1 = row(rvDays, 0).findViewById(R.id.rvExc);
        // Removes Squat from day A, so only Lunge should be saved there.
        row(day1, 0).findViewById(R.id.ivRemove).performClick();

        shadowOf(edit).clickMenuItem(R.id.action_add);
        JSONArray raw = new JSONArray(db().getCustomWorkout(id).getRaw());
        JSONArray first = raw.getJSONObject(0).getJSONArray("exercise");
        assertEquals(1, first.length());
        assertEquals("12", first.getJSONObject(0).getString("exercise_id"));
        // Day B keeps its name and now holds the exercise added through the result.
        assertEquals("B", raw.getJSONObject(1).getString("name"));
        assertEquals("11", raw.getJSONObject(1).getJSONArray("exercise").getJSONObject(0).getString("exercise_id"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void removeAfterADragRemovesTheTappedRow() throws Exception {
        long id = storedWorkout("Push");
        Intent intent = new Intent().putExtra("id", id).putExtra("for", "edit").putExtra("name", "Push");
        EditWorkOutDaysActivity edit = Robolectric.buildActivity(EditWorkOutDaysActivity.class, intent).setup().get();
        idle();
        RecyclerView day1 = row((RecyclerView) edit.findViewById(R.id.rvDays), 0).findViewById(R.id.rvExc);
        // Squat is row 0 of day A before the drag.
        View squat = row(day1, 0);
        // a press on Squat starts the drag, which moves it below Lunge; it is let go at once, before
        // the drag's auto-scroll (endless here, where no frames pass) runs
        float x = squat.getWidth() / 2f, y = squat.getY() + squat.getHeight() / 2f, below = y + squat.getHeight() * 1.5f;
        long now = SystemClock.uptimeMillis();
        day1.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Pending work runs after the press and before any move.
        idle();
        // A short move of 20 px comes first, then a jump to below.
        day1.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, x, y + 20, 0));
        day1.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_MOVE, x, below, 0));
        day1.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, below, 0));
        // The row order is read only after idle(500), so the work posted after the drop has run.
        idle(500);
        assertEquals("Squat", ((TextView) row(day1, 1).findViewById(R.id.tvTitle)).getText().toString());

        // Row 1 now shows Squat; removing it must remove Squat and not the exercise that was at
        // index 1 before the drag.
        row(day1, 1).findViewById(R.id.ivRemove).performClick();
        shadowOf(edit).clickMenuItem(R.id.action_add);
        JSONArray first = new JSONArray(db().getCustomWorkout(id).getRaw()).getJSONObject(0).getJSONArray("exercise");
        assertEquals(1, first.length());
        // Only Lunge remains, so the removal used the row's position after the drag.
        assertEquals("12", first.getJSONObject(0).getString("exercise_id"));
    }

    @Test
    public void viewShowsTheDaysAndAnExerciseOpensTheSlider() {
        long id = storedWorkout("Push");
        Intent intent = new Intent().putExtra("id", id).putExtra("for", "view").putExtra("name", "Push");
        EditWorkOutDaysActivity view = Robolectric.buildActivity(EditWorkOutDaysActivity.class, intent).setup().get();
        idle();
        RecyclerView rvDays = view.findViewById(R.id.rvDays);
        assertEquals("A", ((TextView) row(rvDays, 0).findViewById(R.id.tvDayName)).getText().toString());
        // In view mode the menu has no save item.
        assertNull(view.toolbar.getMenu().findItem(R.id.action_add)); // nothing to save

        RecyclerView day1 = row(rvDays, 0).findViewById(R.id.rvExc);
        // Row 1 of day A is Lunge, so the slider must open at index 1 with exercise id "12".
        row(day1, 1).performClick();
        Intent slider = started(ExcDetailSliderActivity.class);
        assertEquals(1, slider.getIntExtra("current", -1));
        assertEquals("12", slider.getStringExtra("exercise_id"));
    }
}
