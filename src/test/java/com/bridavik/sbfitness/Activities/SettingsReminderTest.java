/*
 * Covers the Settings screen's menu toggle and weight-unit choice, and the Reminder screen's daily
 * and routine reminders, inactivity days and sound choice. Settings write to shared preferences.
 * Reminder choices write to the AppConfig row read back through config(), and the daily reminder
 * is also checked on Robolectric's AlarmManager shadow through alarms(). The defaults enable a
 * daily reminder at 07:30, so each test starts with an alarm scheduled.
 */
package com.bridavik.sbfitness.Activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 20 and 21: Settings and Reminder. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReminderTest {

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void settingsSwitchTheMenuAndTheUnitAndOpenReminder() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab).getVisibility());
        click(activity.findViewById(R.id.switchMenu));
        // The default passed here is true, so the assertion only passes if false was actually
        // written.
        assertFalse(SharedPrefData.GetBooleanPref(app(), "is_menu_show", true));
        assertEquals(View.GONE, activity.findViewById(R.id.fab).getVisibility());
        // A freshly created More screen also hides its fab, so other screens read the stored
        // preference when they are created.
        assertEquals(View.GONE, Robolectric.setupActivity(MoreActivity.class).findViewById(R.id.fab).getVisibility());

        TextView kg = activity.findViewById(R.id.tvKG), lbs = activity.findViewById(R.id.tvLBS);
        click(lbs);
        assertFalse(SharedPrefData.GetBooleanPref(app(), "is_kg_unit", true));
        // The chosen unit is shown in white and the other in colorPrimary; clicking kg below swaps
        // them back.
        assertEquals(Color.WHITE, lbs.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), kg.getCurrentTextColor());
        click(kg);
        // The default here is false, so reading true proves the kg choice was written.
        assertTrue(SharedPrefData.GetBooleanPref(app(), "is_kg_unit", false));
        assertEquals(Color.WHITE, kg.getCurrentTextColor());

        click(activity.findViewById(R.id.tvReminder));
        started(ReminderActivity.class);
    }

    @Test
    public void dailySwitchCancelsOrSetsTheAlarmAndStoresIt() {
        // The controller is kept so that the same instance can be paused and resumed later.
        ActivityController<ReminderActivity> screen = Robolectric.buildActivity(ReminderActivity.class).setup();
        ShadowAlarmManager alarms = alarms();
        assertNotNull(alarms.peekNextScheduledAlarm());

        click(screen.get().findViewById(R.id.tvSwitchDaily));
        // Switching daily off both cancels the pending alarm and stores the disabled state.
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(config().isDailyEnable());
        // the stored "off" holds when a screen resumes and when the daily time changes
        screen.pause().resume();
        Dialog picker = openPicker(screen.get(), R.id.tvTimeDaily);
        pick(picker, R.id.wvHour, "08");
        click(picker.findViewById(R.id.ivDone));
        assertEquals("08:00", config().getDailyTime());
        // The time change is stored, but the disabled state holds, so no alarm is scheduled.
        assertNull(alarms.peekNextScheduledAlarm());

        click(screen.get().findViewById(R.id.tvSwitchDaily));
        // Switching back on schedules the alarm again at the stored 08:00.
        assertNotNull(alarms.peekNextScheduledAlarm());
        assertTrue(config().isDailyEnable());
    }

    @Test
    public void dailyTimeRefusesMidnightThenStoresAndReschedules() {
        ReminderActivity activity = Robolectric.setupActivity(ReminderActivity.class);
        Dialog picker = openPicker(activity, R.id.tvTimeDaily);
        // Done with the wheels untouched means 00:00, which is refused, so the stored time stays
        // at 07:30.
        click(picker.findViewById(R.id.ivDone));
        assertSnackbar(activity, "Please select valid time");
        assertEquals("07:30", config().getDailyTime());

        picker = openPicker(activity, R.id.tvTimeDaily);
        pick(picker, R.id.wvHour, "08");
        pick(picker, R.id.wvMin, "15");
        click(picker.findViewById(R.id.ivDone));
        assertEquals("08:15", config().getDailyTime());
        assertEquals("08:15", ((TextView) activity.findViewById(R.id.tvTimeDaily)).getText().toString());
        // The trigger is read in the default time zone, the same zone the app's Calendar would
        // use, so hour 8 and minute 15 can be compared directly.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(15, at.get(Calendar.MINUTE));
    }

    @Test
    public void routineSwitchAndTimeAndInactivityDaysAreStored() {
        ReminderActivity activity = Robolectric.setupActivity(ReminderActivity.class);
        // The routine reminder starts disabled, so one click enables it.
        click(activity.findViewById(R.id.tvSwitchRoutine));
        assertTrue(config().isRoutineEnable());

        Dialog picker = openPicker(activity, R.id.tvRoutineTime);
        pick(picker, R.id.wvHour, "06");
        pick(picker, R.id.wvMin, "45");
        click(picker.findViewById(R.id.ivDone));
        assertEquals("06:45", config().getRoutineTime());

        picker = openPicker(activity, R.id.tvDays);
        // The days picker also uses the wvHour wheel. The choice is stored as the string "5" and
        // repeated in the title.
        pick(picker, R.id.wvHour, "5");
        click(picker.findViewById(R.id.ivDone));
        assertEquals("5", config().getDays());
        assertEquals("After 5 day of inactivity", ((TextView) activity.findViewById(R.id.tvDaysTitle)).getText().toString());
    }

    @Test
    public void soundPickerPlaysStoresAndMarksTheSound() {
        // Every media source reports 1000 ms duration and 0 ms preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each created player's shadow, so the test can see which resource was played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ReminderActivity activity = Robolectric.setupActivity(ReminderActivity.class);

        RecyclerView sounds = openPicker(activity, R.id.llmain).findViewById(R.id.rvSounds);
        // Six sounds are listed, and the first is marked as active by default.
        assertEquals(6, sounds.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(sounds, 0).findViewById(R.id.ivDot).getVisibility());
        click(row(sounds, 2));
        // Row index 2 maps to file number 3: the choice is stored as "sound_3.wav" and played from
        // R.raw.sound_3.
        assertEquals("sound_3.wav", config().getActiveSound());
        assertEquals(R.raw.sound_3, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // Cancelling means the picker is rebuilt on reopening, so it must read the stored choice.
        ShadowDialog.getLatestDialog().cancel();

        sounds = openPicker(activity, R.id.llmain).findViewById(R.id.rvSounds);
        assertEquals(View.GONE, row(sounds, 0).findViewById(R.id.ivDot).getVisibility());
        // The marker has moved from row 0 to row 2.
        assertEquals(View.VISIBLE, row(sounds, 2).findViewById(R.id.ivDot).getVisibility());
    }

    /**
     * Returns the dialog that the clicked field opened.
     */
    private static Dialog openPicker(ReminderActivity activity, int id) {
        click(activity.findViewById(id));
        return ShadowDialog.getLatestDialog();
    }

    private static AppConfig config() {
        // The tests treat the first AppConfig row as the only settings record.
        return db().getAppConfig().get(0);
    }

    private static ShadowAlarmManager alarms() {
        // The shadow of the application's AlarmManager, shared by the Reminder screen, so its
        // scheduled alarms can be inspected.
        return shadowOf(app().getSystemService(AlarmManager.class));
    }
}
