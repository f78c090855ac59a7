/*
 * Robolectric tests start screens with no extras and check what each shows. SubWorkoutActivity
 * lists stored workouts and WorkoutDetailsActivity shows six rows. TestActivity downloads a video,
 * stores its path under an id and reports the elapsed time, or stops when its progress dialog is
 * cancelled. setUp only installs the app; no first-launch defaults are written here.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bridavik.sbfitness.DBUtils.Videos;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 25: the screens reached by their intents only. */
@RunWith(RobolectricTestRunner.class)
public class IntentScreensTest {

    @Before
    public void setUp() {
        install();
    }

    @Test
    public void subWorkoutListsTheStoredPlansAndBackCloses() {
        // Two of the three rows share the title Beginner, and the list shows 2 entries, one per
        // distinct title.
        for (String title : new String[]{"Beginner", "Beginner", "Strength"}) {
            Workouts day = new Workouts();
            day.setWorkout_title(title);
            db().insertWorkouts(day);
        }
        SubWorkoutActivity activity = Robolectric.setupActivity(SubWorkoutActivity.class);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvValues)).getAdapter().getItemCount());
        click(activity.findViewById(R.id.ivback));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void workoutDetailsShowsTheSixRowsAndBackCloses() {
        WorkoutDetailsActivity activity = Robolectric.setupActivity(WorkoutDetailsActivity.class);
        RecyclerView rows = activity.findViewById(R.id.rvExcs);
        // The six rows appear with nothing inserted by this test.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("Focus", ((TextView) row(rows, 0).findViewById(R.id.tvTitle)).getText().toString());
        click(activity.findViewById(R.id.ivback));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testScreenDownloadsTheVideoStoresItsPathAndShowsTheTime() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        click(activity.findViewById(R.id.btNew));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The download finishes off the main thread, so waitFor polls until the row for video 111
        // is stored.
        waitFor(() -> db().getVideos("111") != null);
        Videos stored = db().getVideos("111");
        assertTrue(new File(stored.getPath()).length() > 0);
        assertTrue(((TextView) activity.findViewById(R.id.tvTimeE)).getText().toString().startsWith("Completed time in milli Second: "));
        // The progress dialog closes once the download completes.
        assertFalse(progress.isShowing());
    }

    @Test
    public void cancelStopsTheDownload() throws Exception {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.findViewById(R.id.btNormal).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        click(progress.findViewById(R.id.btnCancel));
        assertFalse(progress.isShowing());

        // The pause gives a download that cancel did not stop time to write its row; idle then
        // runs anything it posted back to the main looper.
        Thread.sleep(300);
        idle();
        assertNull(db().getVideos("222"));
        // After the cancel, no row for 222 exists and the time field keeps its empty text.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTimeE)).getText().toString());
    }
}
