/*
 * Robolectric tests walk the history flow. HistoryActivity's week calendar marks days with logged
 * sets, clicking a marked day opens HistoryExerciseActivity for that date, and a row there opens
 * HistoryChartActivity with that exercise's sets. log writes sets under a date one week back,
 * formatted as the stored History rows use it. dayCell finds a day's cell on the shown week page,
 * charted reads the plotted values and texts reads the set summary fields, so the assertions
 * compare plain lists.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridavik.sbfitness.CalendarView.MaterialCalendarView;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 18: the history calendar, a marked day's exercises and the chart of one of them. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    // a day of last week, so the calendar's previous-week page is needed to reach it
    private final LocalDate day = LocalDate.now().minusWeeks(1);
    /**
     * This is the same dd-MM-yyyy pattern as the stored dates and the date extra, so string
     * comparisons with them hold.
     */
    private final String date = day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void markedDayListsItsExercisesAndChartsTheirSets() {
        db().insertExercise(exercise("3", "1", "Squat"));
        String plankId = "" + db().insertCustomExercise(customExercise("Plank"));
        log("3", "regular", "[{\"weight\":\"40\",\"reps\":\"10\"},{\"weight\":\"50\",\"reps\":\"8\"},"
                + "{\"weight\":\"60\",\"reps\":\"6\"},{\"weight\":\"70\",\"reps\":\"4\"}]");
        log(plankId, "custom", "[{\"weight\":\"0\",\"reps\":\"30\"}]");

        HistoryActivity calendar = Robolectric.setupActivity(HistoryActivity.class);
        MaterialCalendarView mcv = calendar.findViewById(R.id.calendarView);
        ((ViewGroup) mcv.getChildAt(0)).getChildAt(0).performClick(); // previous week
        // This is the first day of the week page now shown, used to pick a second cell on the same
        // page.
        LocalDate first = mcv.getCurrentDate().getDate();
        // other is an unlogged day on that page: the page's first day, or the day after it when
        // the logged day is itself the first.
        TextView marked = dayCell(mcv, day), other = dayCell(mcv, first.equals(day) ? day.plusDays(1) : first);
        assertNotNull(marked.getBackground());
        // Besides its background, the marked day's first character carries exactly one StyleSpan.
        assertEquals(1, ((Spanned) marked.getText()).getSpans(0, 1, StyleSpan.class).length);
        assertNull(other.getBackground());

        other.performClick(); // nothing logged: nothing opens
        assertNull(shadowOf(calendar).getNextStartedActivity());
        marked.performClick();
        Intent dayIntent = started(HistoryExerciseActivity.class);
        assertEquals(date, dayIntent.getStringExtra("date"));

        HistoryExerciseActivity exercises = Robolectric.buildActivity(HistoryExerciseActivity.class, dayIntent).setup().get();
        RecyclerView rv = exercises.findViewById(R.id.rvHistory);
        idle();
        // There is one row per logged exercise of the day, regular and custom together, in the
        // order they were logged.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Squat", name(rv, 0));
        assertEquals("Plank", name(rv, 1));

        tap(rv, 0);
        Intent chartIntent = started(HistoryChartActivity.class);
        assertEquals(Arrays.asList(date, "3", "Squat"), Arrays.asList(chartIntent.getStringExtra("date"),
                chartIntent.getStringExtra("exercise_id"), chartIntent.getStringExtra("title")));

        HistoryChartActivity chart = Robolectric.buildActivity(HistoryChartActivity.class, chartIntent).setup().get();
        assertEquals(Arrays.asList(40f, 50f, 60f, 70f), charted(chart));
        chart.findViewById(R.id.btnReps).performClick();
        assertEquals(Arrays.asList(10f, 8f, 6f, 4f), charted(chart));
        chart.findViewById(R.id.btnPerformance).performClick();
        // Performance is weight × reps for each set: 40×10=400, 50×8=400, 60×6=360, 70×4=280.
        assertEquals(Arrays.asList(400f, 400f, 360f, 280f), charted(chart));
        chart.findViewById(R.id.btnWeight).performClick();
        assertEquals(Arrays.asList(40f, 50f, 60f, 70f), charted(chart));
        // The summary fields show the first three sets only; the fourth, 70 × 4, appears only on
        // the chart.
        assertEquals(Arrays.asList("40", "10", "50", "8", "60", "6"), texts(chart, R.id.tvOneWight, R.id.tvOneReps,
                R.id.tvTwoWight, R.id.tvTwoReps, R.id.tvThreeWight, R.id.tvThreeReps));
    }

    @Test
    public void aRowsChartReadsTheSetsOfItsTypeWhereIdsMeet() {
        db().insertExercise(exercise("1", "1", "Push Up"));
        String ownId = "" + db().insertCustomExercise(customExercise("Plank"));
        // The custom id equals the regular exercise id 1, so the two rows can be told apart only
        // by their type.
        assertEquals("1", ownId);
        log(ownId, "custom", "[{\"weight\":\"10\",\"reps\":\"15\"},{\"weight\":\"12\",\"reps\":\"20\"}]");
        log("1", "regular", "[{\"weight\":\"20\",\"reps\":\"10\"},{\"weight\":\"25\",\"reps\":\"8\"}]");
        HistoryExerciseActivity exercises = Robolectric.buildActivity(HistoryExerciseActivity.class,
                new Intent().putExtra("date", date)).setup().get();
        RecyclerView rv = exercises.findViewById(R.id.rvHistory);

        // Row 1 is the regular Push Up, logged second; its chart must show 20 and 25, not the sets
        // of the custom Plank that shares its id.
        tap(rv, 1);
        // follow yields the HistoryChartActivity started by the tap, so each row is charted by its
        // own activity.
        HistoryChartActivity chart = follow(HistoryChartActivity.class);
        assertEquals(Arrays.asList(20f, 25f), charted(chart));
        tap(rv, 0);
        chart = follow(HistoryChartActivity.class);
        assertEquals(Arrays.asList(10f, 12f), charted(chart));
    }

    private void log(String exerciseId, String type, String sets) {
        History history = new History();
        history.setDate(date);
        history.setExercise_id(exerciseId);
        history.setType(type);
        history.setData(sets);
        db().insertHistory(history);
    }

    /** The cell of a day on the shown week page: seven week-day labels, then the seven days. */
    private static TextView dayCell(MaterialCalendarView mcv, LocalDate day) {
        // The calendar's second child holds the pager, whose first child is the shown week page;
        // the page's first seven children are the week-day labels.
        ViewGroup page = (ViewGroup) ((ViewGroup) mcv.getChildAt(1)).getChildAt(0);
        // The index is the offset from the page's first day: a day three days after it lies at
        // child 7 + 3 = 10. A day off the page gives an index outside 7 to 13.
        return (TextView) page.getChildAt(7 + (int) ChronoUnit.DAYS.between(mcv.getCurrentDate().getDate(), day));
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tvHistoryName)).getText().toString();
    }

    private static List<Float> charted(HistoryChartActivity activity) {
        // Only the first data set of the chart is read.
        ILineDataSet set = ((LineChart) activity.findViewById(R.id.chart)).getData().getDataSetByIndex(0);
        List<Float> values = new ArrayList<>();
        // The Y values keep entry order, so a mismatch in the list shows which set differs.
        for (int i = 0; i < set.getEntryCount(); i++) values.add(set.getEntryForIndex(i).getY());
        return values;
    }

    private static List<String> texts(HistoryChartActivity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) texts.add(((TextView) activity.findViewById(id)).getText().toString());
        return texts;
    }
}
