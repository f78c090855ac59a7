/*
 * Drives the interval-program screen under Robolectric and checks three things. The list shows the
 * stored programs with exactly one selected. Back is refused while none is selected. The add menu
 * validates the work, rest and rounds pickers before saving a new program and closing with
 * RESULT_OK. Every test starts from install() and firstLaunchDefaults(). The tests rely on those
 * defaults having stored one selected program of 1 minute work, 30 seconds rest and 3 rounds.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 23: the intervals screen, reached by its intent. */
@RunWith(RobolectricTestRunner.class)
public class IntervalActivityTest {

    @Before
    public void setUp() {
        install();
        // The seeded default program is why one insert below yields two rows, and why row 0 starts
        // out marked.
        firstLaunchDefaults();
    }

    @Test
    public void listsTheIntervalsAndATapMakesOneTheOnlySelected() {
        // The last argument is false, so the default program stays the only selected one when the
        // screen opens.
        db().insertInterval(interval("02:00", "00:20", "4", false));
        IntervalActivity activity = Robolectric.setupActivity(IntervalActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvWorkouts);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivSelected).getVisibility());

        // The tap must clear the old selection in the database as well as on screen, so both the
        // stored flags and both row icons are checked.
        click(row(list, 1));
        List<Intervals> stored = db().getAllInterval();
        assertFalse(stored.get(0).isSelected());
        assertTrue(stored.get(1).isSelected());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.ivSelected).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.ivSelected).getVisibility());
        // Back is accepted here because one program is still selected.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsRefusedWhileNoIntervalIsSelected() {
        // Clearing every stored flag before the screen is created leaves the back guard with
        // nothing selected.
        db().updateIntervalAll(false);
        IntervalActivity activity = Robolectric.setupActivity(IntervalActivity.class);
        activity.onBackPressed();
        assertSnackbar(activity, "Please select at least one interval program");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addRefusesZeroesAndAnExistingOneThenAddsItSelected() {
        IntervalActivity activity = Robolectric.setupActivity(IntervalActivity.class);
        ShadowActivity screen = shadowOf(activity);
        screen.clickMenuItem(R.id.action_add);
        // All pickers still read zero, so work time is the first field refused.
        assertSnackbar(activity, "Please select valid work time");

        Dialog picker = openPicker(activity, R.id.llWorkTime);
        // The work-time picker shows minutes on the wheel with id wvHour, and the rest picker
        // below uses wvMin for seconds.
        pick(picker, R.id.wvHour, "01 Min");
        click(picker.findViewById(R.id.ivDone));
        picker = openPicker(activity, R.id.llRestTime);
        pick(picker, R.id.wvMin, "30 Sec");
        click(picker.findViewById(R.id.ivDone));
        screen.clickMenuItem(R.id.action_add);
        // Work and rest are now set, so the refusal moves on to rounds; the fields are checked in
        // the order work, rest, rounds.
        assertSnackbar(activity, "Please select valid rounds");

        picker = openPicker(activity, R.id.llRounds);
        pick(picker, R.id.wvHour, "3");
        click(picker.findViewById(R.id.ivDone));
        screen.clickMenuItem(R.id.action_add);
        // 1 minute, 30 seconds and 3 rounds equals the default program, so the duplicate check
        // refuses it and the screen stays open.
        assertSnackbar(activity, "Interval Already Exist.");
        assertFalse(activity.isFinishing());

        picker = openPicker(activity, R.id.llRounds);
        pick(picker, R.id.wvHour, "4");
        click(picker.findViewById(R.id.ivDone));
        screen.clickMenuItem(R.id.action_add);
        // With 4 rounds the program is new, so saving returns RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, screen.getResultCode());
        assertTrue(activity.isFinishing());
        List<Intervals> stored = db().getAllInterval();
        assertEquals(2, stored.size());
        assertFalse(stored.get(0).isSelected());
        Intervals added = stored.get(1);
        // Traced: "01:00" becomes 60000 ms (1 × 60 × 1000) and "00:30" becomes 30000 ms. Joining
        // the five fields lets one assertion check them all.
        assertEquals("01:00 60000 00:30 30000 4", added.getWorkTime() + " " + added.getWorkTimeMillis() + " "
                + added.getRestTime() + " " + added.getRestTimeMillis() + " " + added.getRound());
        assertTrue(added.isSelected());
    }

    /**
     * Returns the latest shown dialog, which is the picker the click just opened.
     */
    private static Dialog openPicker(IntervalActivity activity, int id) {
        click(activity.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }
}
