/*
 * Robolectric tests for the exercise screens, each built from an Intent carrying the extras that
 * screen reads. The body-part list is checked offline, and the sub-exercise list sends a free
 * exercise to its detail and a paid one to purchase. The detail and slider screens log sets
 * through addSet and are checked against the History row stored for today. The select screen
 * returns the ids left selected. Weights are stored in kilograms whatever unit the is_kg_unit
 * preference shows.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 (offline; online in AppStartTest), 9, 10, 11 (slider) and 13 (exercise select): the exercise screens. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void homeOfflineListsStoredBodyParts() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network sends the activity down its offline path, where it lists only body
        // parts already in the database.
        shadowOf(cm).setActiveNetworkInfo(null);
        db().insertBodyParts(bodyPart("9", "Arms"));

        ExerciseActivity activity = Robolectric.setupActivity(ExerciseActivity.class);
        idle();
        RecyclerView rv = activity.findViewById(R.id.rvBodyParts);
        assertEquals(1, rv.getAdapter().getItemCount());
        // Offline, nothing is fetched, so no exercises for part 1 reach the database.
        assertEquals(0, db().getAllExercise("1").size());
    }

    @Test
    public void subExercisesOpenAFreeOneAndSendAnUnpaidUserToPurchaseForAPaidOne() {
        signIn();
        db().insertExercise(exercise("1", "1", "Push Up"));
        Exercise paid = exercise("2", "1", "Bench Press");
        // is_paid "1" marks the second exercise as paid; the signed-in user holds no plan, so
        // tapping it opens PurchaseActivity instead of the detail.
        paid.setIs_paid("1");
        db().insertExercise(paid);
        SubExercisesActivity activity = Robolectric.buildActivity(SubExercisesActivity.class,
                new Intent().putExtra("iPartId", "1").putExtra("title", "Chest")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvValues);

        tap(rv, 1);
        started(PurchaseActivity.class);
        tap(rv, 0);
        Intent detail = started(ExcDetailActivity.class);
        // Both extras are joined into one string, so a single assertion checks the exercise id and
        // the title.
        assertEquals("1 Push Up", detail.getStringExtra("exercise_id") + " " + detail.getStringExtra("title"));

        SubExercisesActivity none = Robolectric.buildActivity(SubExercisesActivity.class,
                new Intent().putExtra("iPartId", "7").putExtra("title", "Neck")).setup().get();
        // Part 7 has no stored exercises, so the list is empty and the screen reports it in a
        // snackbar.
        assertSnackbar(none, "No Exercise Found.");
    }

    @Test
    public void detailLogsSetsInKgAndRefusesEmptyInput() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        ExcDetailActivity activity = Robolectric.buildActivity(ExcDetailActivity.class,
                new Intent().putExtra("exercise_id", "1").putExtra("title", "Push Up")).setup().get();

        // An empty weight is refused, so nothing is written for exercise 1 of type regular.
        addSet(activity, "", "10");
        assertEquals(0, db().getHistoryAll("1", "regular").size());

        addSet(activity, "50", "10");
        SharedPrefData.SetBooleanPref(activity, "is_kg_unit", false);
        // This set is entered while the unit is pounds: 110 lb ÷ 2.2046 ≈ 49.9, stored as 50 kg,
        // which the JSON below expects.
        addSet(activity, "110", "8");

        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        History history = db().checkByDate(today, "1", "regular");
        // Both sets of the day land in one History row keyed by today's dd-MM-yyyy date, appended
        // in entry order.
        assertEquals("[{\"weight\":\"50\",\"reps\":\"10\"},{\"weight\":\"50\",\"reps\":\"8\"}]", history.getData());
        // The list has one result row per logged day, not per set, so two sets still give a count
        // of 1.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvResults)).getAdapter().getItemCount());
    }

    @Test
    public void detailFollowsTheUnitChangedWhileItWasAway() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        ActivityController<ExcDetailActivity> controller = Robolectric.buildActivity(ExcDetailActivity.class,
                new Intent().putExtra("exercise_id", "1").putExtra("title", "Push Up")).setup();
        ExcDetailActivity activity = controller.get();
        addSet(activity, "20", "10");
        // The unit changes while the activity is stopped, so only the restart path can pick it up.
        controller.pause().stop();
        SharedPrefData.SetBooleanPref(activity, "is_kg_unit", false);
        controller.restart().start().resume();

        assertEquals(activity.getString(R.string.exc_weight_lbs),
                ((TextView) activity.findViewById(R.id.etSetWeight)).getHint().toString());
        View result = row((RecyclerView) activity.findViewById(R.id.rvResults), 0);
        // The stored 20 kg is converted for display: 20 × 2.2046 ≈ 44.09, shown with the LBS
        // suffix.
        assertEquals("44.09 LBS", ((TextView) result.findViewById(R.id.etWeight)).getText().toString());
    }

    @Test
    public void aResultRowShowsOnlyTheSetsOfItsOwnResult() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        db().insertExercise(exercise("3", "2", "Squat"));
        // The slider's data extra is a JSON list of id and type pairs; current is the index of the
        // shown entry, here 1 for Squat.
        String data = "[{\"id\":\"1\",\"type\":\"regular\"},{\"id\":\"3\",\"type\":\"regular\"}]";
        ExcDetailSliderActivity activity = Robolectric.buildActivity(ExcDetailSliderActivity.class, new Intent()
                .putExtra("exercise_id", "3").putExtra("type", "regular").putExtra("data", data)
                .putExtra("current", 1).putExtra("title", "Squat")).setup().get();
        addSet(activity, "40", "10");
        addSet(activity, "45", "8");
        // This moves back to Push Up, which gets a single set while Squat holds two.
        activity.findViewById(R.id.tvPrevious).performClick();
        addSet(activity, "0", "15");

        View result = row((RecyclerView) activity.findViewById(R.id.rvResults), 0);
        assertEquals("0 KG", ((TextView) result.findViewById(R.id.etWeight)).getText().toString());
        // Push Up's row shows its one set and hides the second weight field; if Squat's sets
        // leaked into it, that field would be visible.
        assertEquals(View.GONE, result.findViewById(R.id.etWeight2).getVisibility());
    }

    @Test
    public void sliderMovesBetweenRegularAndCustom() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        // The custom exercise's id comes from its insert, so the data JSON refers to the row
        // actually stored.
        String customId = "" + db().insertCustomExercise(customExercise("Plank"));
        String data = "[{\"id\":\"1\",\"type\":\"regular\"},{\"id\":\"" + customId + "\",\"type\":\"custom\"}]";
        ExcDetailSliderActivity activity = Robolectric.buildActivity(ExcDetailSliderActivity.class, new Intent()
                .putExtra("exercise_id", "1").putExtra("type", "regular").putExtra("data", data)
                .putExtra("current", 0).putExtra("title", "Push Up")).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Push Up", title.getText().toString());

        activity.findViewById(R.id.tvNext).performClick();
        assertEquals("Plank", title.getText().toString());
        addSet(activity, "0", "30");
        // The set is stored under the custom id with type custom, not as a regular exercise.
        assertEquals(1, db().getHistoryAll(customId, "custom").size());
        // At the last entry the next arrow becomes INVISIBLE, which keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvNext).getVisibility());

        activity.findViewById(R.id.tvPrevious).performClick();
        assertEquals("Push Up", title.getText().toString());
    }

    @Test
    public void selectReturnsTheSelectedIds() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        db().insertExercise(exercise("2", "1", "Bench Press"));
        ExerciseSelectActivity activity = Robolectric.buildActivity(ExerciseSelectActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "Chest")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvSelect);
        tap(rv, 0);
        tap(rv, 1);
        // A second tap on row 0 unselects it, so only exercise 2 remains selected.
        tap(rv, 0);

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_done);
        // The done menu item finishes with RESULT_OK and puts the selected ids, as a JSON array
        // string, in the data extra.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("[\"2\"]", shadow.getResultIntent().getStringExtra("data"));
    }

    private static void addSet(Activity activity, String weight, String reps) {
        type(activity, R.id.etSetWeight, weight);
        type(activity, R.id.etSetReps, reps);
        activity.findViewById(R.id.btAddSet).performClick();
        // idle runs work the click posted to the main looper, so the database and list are updated
        // before the next step reads them.
        idle();
    }
}
