package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.DBHelper;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 8, 10, 11 (slider) and 13 (exercise select): the exercise screens on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    private DBHelper db;

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.startForApp();
    }

    @Before
    public void setUp() {
        db = CommonFun.initDatabase().dbHelper();
        // BaseActivity schedules the daily alarm from the AppConfig row on resume
        AppConfig config = new AppConfig();
        config.setDailyTime("07:30");
        db.updateConfig(config);
    }

    @Test
    public void homeListsBodyPartsFromServerAndOpensOne() {
        ExerciseActivity activity = Robolectric.setupActivity(ExerciseActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rvBodyParts);
        waitFor(() -> db.getAllExercise("2").size() == 2);
        assertEquals(3, rv.getAdapter().getItemCount());

        tap(rv, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubExercisesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("iPartId"));
        assertEquals("Legs", next.getStringExtra("title"));
    }

    @Test
    public void homeOfflineListsStoredBodyParts() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        BodyParts part = new BodyParts();
        part.setBodypart_id("9");
        part.setBodypart_title("Arms");
        db.insertBodyParts(part);

        ExerciseActivity activity = Robolectric.setupActivity(ExerciseActivity.class);
        idle();
        RecyclerView rv = activity.findViewById(R.id.rvBodyParts);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals(0, db.getAllExercise("1").size());
    }

    @Test
    public void detailLogsSetsInKgAndRefusesEmptyInput() {
        db.insertExercise(exercise("1", "1", "Push Up"));
        ExcDetailActivity activity = Robolectric.buildActivity(ExcDetailActivity.class,
                new Intent().putExtra("exercise_id", "1").putExtra("title", "Push Up")).setup().get();

        addSet(activity, "", "10");
        assertEquals(0, db.getHistoryAll("1", "regular").size());

        addSet(activity, "50", "10");
        SharedPrefData.SetBooleanPref(activity, "is_kg_unit", false);
        addSet(activity, "110", "8");

        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        History history = db.checkByDate(today, "1", "regular");
        assertEquals("[{\"weight\":\"50\",\"reps\":\"10\"},{\"weight\":\"50\",\"reps\":\"8\"}]", history.getData());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rvResults)).getAdapter().getItemCount());
    }

    @Test
    public void sliderMovesBetweenRegularAndCustom() {
        db.insertExercise(exercise("1", "1", "Push Up"));
        CustomExercise custom = new CustomExercise();
        custom.setExercise_name("Plank");
        custom.setImages("[\"content://images/plank.png\"]");
        String customId = "" + db.insertCustomExercise(custom);
        String data = "[{\"id\":\"1\",\"type\":\"regular\"},{\"id\":\"" + customId + "\",\"type\":\"custom\"}]";
        ExcDetailSliderActivity activity = Robolectric.buildActivity(ExcDetailSliderActivity.class, new Intent()
                .putExtra("exercise_id", "1").putExtra("type", "regular").putExtra("data", data)
                .putExtra("current", 0).putExtra("title", "Push Up")).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        assertEquals("Push Up", title.getText().toString());

        activity.findViewById(R.id.tvNext).performClick();
        assertEquals("Plank", title.getText().toString());
        addSet(activity, "0", "30");
        assertEquals(1, db.getHistoryAll(customId, "custom").size());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvNext).getVisibility());

        activity.findViewById(R.id.tvPrevious).performClick();
        assertEquals("Push Up", title.getText().toString());
    }

    @Test
    public void selectReturnsTheSelectedIds() {
        db.insertExercise(exercise("1", "1", "Push Up"));
        db.insertExercise(exercise("2", "1", "Bench Press"));
        ExerciseSelectActivity activity = Robolectric.buildActivity(ExerciseSelectActivity.class,
                new Intent().putExtra("id", "1").putExtra("name", "Chest")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvSelect);
        tap(rv, 0);
        tap(rv, 1);
        tap(rv, 0);

        ShadowActivity shadow = shadowOf(activity);
        shadow.clickMenuItem(R.id.action_done);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("[\"2\"]", shadow.getResultIntent().getStringExtra("data"));
    }

    @Test
    public void forgotPasswordShowsTheServersMessage() {
        ForgotPasswordActivity activity = Robolectric.setupActivity(ForgotPasswordActivity.class);
        // an unknown address: the server answers with its message and changes no password
        ((EditText) activity.findViewById(R.id.etEmail)).setText("nobody@sbfitness.test");
        activity.findViewById(R.id.btSubmit).performClick();
        waitFor(() -> snackbar(activity) != null);
        assertEquals("Email is not registered", snackbar(activity));
    }

    @Test
    public void forgotPasswordRefusesAnInvalidEmail() {
        ForgotPasswordActivity activity = Robolectric.setupActivity(ForgotPasswordActivity.class);
        ((EditText) activity.findViewById(R.id.etEmail)).setText("demo@");
        activity.findViewById(R.id.btSubmit).performClick();
        idle();
        assertEquals(activity.getString(R.string.error_email_valid), snackbar(activity));
    }

    private static Exercise exercise(String id, String bodyPart, String title) {
        Exercise exercise = new Exercise();
        exercise.setExercise_id(id);
        exercise.setBodypart_id(bodyPart);
        exercise.setExercise_title(title);
        return exercise;
    }

    private static void addSet(Activity activity, String weight, String reps) {
        ((EditText) activity.findViewById(R.id.etSetWeight)).setText(weight);
        ((EditText) activity.findViewById(R.id.etSetReps)).setText(reps);
        activity.findViewById(R.id.btAddSet).performClick();
        idle();
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A tap on a row, as RecyclerTouchListener sees it. */
    private static void tap(RecyclerView rv, int position) {
        View row = rv.getLayoutManager().findViewByPosition(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    // a little app time, so that layout passes (frame callbacks) run too
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the server's answers have arrived. */
    private static void waitFor(BooleanSupplier done) {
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
}
