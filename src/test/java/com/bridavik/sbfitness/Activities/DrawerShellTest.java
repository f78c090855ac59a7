/*
 * Robolectric tests drive the drawer shell through MoreActivity. The floating button opens the
 * drawer, and each drawer row starts its screen and becomes the one selected row. Back closes the
 * drawer before finishing, the row after the seven screens logs out after a confirm dialog, and
 * resuming schedules a daily reminder whose broadcast posts a notification. Each test starts from
 * setUp's installed app and first-launch defaults, so values such as the 07:30 reminder and the
 * single default interval come from there. settle advances drawer slides, since nothing else moves
 * them under Robolectric.
 */
package com.bridavik.sbfitness.Activities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridavik.sbfitness.ApiModel.ModelNavItems;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 (BaseActivity, the drawer shell, shown here around MoreActivity; its guest gates in SignInTest) and job 22 (MyReceiver). */
@RunWith(RobolectricTestRunner.class)
public class DrawerShellTest {

    @Before
    public void setUp() {
        install();
        // Every test relies on these defaults, and the logout test checks that logging out
        // restores them.
        firstLaunchDefaults();
    }

    @Test
    public void fabOpensTheDrawerWhoseItemsOpenTheirScreensHighlighted() {
        // signIn gives a logged-in user, and the banner check below depends on that user holding
        // no plan.
        signIn();
        MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
        assertEquals("More", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // a user without a plan gets the banner
        assertTrue(((ViewGroup) activity.findViewById(R.id.adFbView)).getChildAt(0) instanceof AdView);

        click(activity.findViewById(R.id.fab));
        assertTrue(settle(activity.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.START));
        RecyclerView nav = activity.findViewById(R.id.rvNav);
        // The order must match the drawer's rows: position i of rvNav opens screens[i], so
        // reordering the menu means reordering this array. Position 7, used by the logout test,
        // lies past its end.
        Class<?>[] screens = {ExerciseActivity.class, WorkoutsActivity.class, CustomActivity.class,
                NutritionActivity.class, HistoryActivity.class, BlogActivity.class, MoreActivity.class};
        for (int i = 0; i < screens.length; i++) {
            tap(nav, i);
            started(screens[i]);
            assertTrue(row(nav, i).isSelected());
            // Every attached row is checked, not just row i, so a row left selected by an earlier
            // tap fails: only the child whose adapter position equals i may be selected.
            for (int j = 0; j < nav.getChildCount(); j++) {
                assertEquals(nav.getChildAdapterPosition(nav.getChildAt(j)) == i, nav.getChildAt(j).isSelected());
            }
            // The backing model list must agree with the views and hold exactly one selected item
            // after each tap.
            assertEquals(1, activity.navItems.stream().filter(ModelNavItems::isSelected).count());
        }
    }

    @Test
    public void backClosesTheOpenDrawerFirst() {
        MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        click(activity.findViewById(R.id.fab));
        assertTrue(settle(drawer).isDrawerOpen(Gravity.START));

        // With the drawer open, the first back press only closes it and leaves the activity
        // running; the second press, with the drawer closed, finishes it.
        activity.onBackPressed();
        assertFalse(settle(drawer).isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAsksThenClearsTheUsersDataReseedsAndOpensLogin() {
        signIn();
        History history = new History();
        history.setExercise_id("1");
        history.setDate("01-01-2020");
        history.setType("regular");
        db().insertHistory(history);
        // Unselecting the stored intervals leaves the inserted 02:00 interval as the only selected
        // one, so finding a single selected 01:00 interval later proves the table was reseeded
        // rather than kept.
        db().updateIntervalAll(false);
        db().insertInterval(interval("02:00", "00:10", "5", true));
        // Moving the daily time off its 07:30 default makes the reset at the end observable.
        db().updateDailyTime("09:00");
        MoreActivity activity = Robolectric.setupActivity(MoreActivity.class);

        tap(activity.findViewById(R.id.rvNav), 7);
        // Opening the dialog alone deletes nothing; the history row survives until the positive
        // button is pressed.
        assertEquals(1, db().getHistory().size());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));

        started(LoginActivity.class);
        assertTrue(activity.isFinishing());
        assertNull(SharedPrefData.GetStringPref(app(), "LoginModel", null));
        assertTrue(db().getHistory().isEmpty());
        // After logout the intervals hold exactly one selected default with a 01:00 work time, in
        // place of the inserted 02:00 one.
        List<Intervals> intervals = db().getAllInterval();
        assertEquals(1, intervals.size());
        assertEquals("01:00", intervals.get(0).getWorkTime());
        assertTrue(intervals.get(0).isSelected());
        assertEquals("07:30", db().getAppConfig().get(0).getDailyTime());
    }

    @Test
    public void resumeSetsTheDailyAlarmWhoseBroadcastPostsTheNotification() {
        // setupActivity runs onResume, where the alarm is scheduled; no other call in this test
        // touches AlarmManager.
        Robolectric.setupActivity(MoreActivity.class);
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The trigger lies in the future, so it is the next 07:30, and it repeats every
        // AlarmManager.INTERVAL_DAY.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarms.fireAlarm(alarm);
        // idle delivers the fired broadcast on the main looper, so the receiver has posted its
        // notification before it is read.
        idle();
        Notification posted = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app().getString(R.string.app_name), posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app().getString(R.string.message), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's PendingIntent must open SplashActivity, read here from the intent
        // saved inside it.
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Runs the drawer's slide to its end (Robolectric draws no frames, which would drive it). */
    private static DrawerLayout settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms advance the looper clock by about 960 ms. Each step lets
        // computeScroll move the drawer's scroller one frame further until the slide ends.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idle(16);
        }
        return drawer;
    }
}
