/*
 * Marks each day that has logged sets on a calendar and opens that day's exercise list on tap.
 * loadHistoryDays turns every History date into a CalendarDay in the shared historyDays set and
 * asks the calendar to run its decorators again. The decorator and the selection listener both
 * test membership in that set, so the marks and the taps always agree.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.style.StyleSpan;

import com.bridavik.sbfitness.CalendarView.CalendarDay;
import com.bridavik.sbfitness.CalendarView.DayViewDecorator;
import com.bridavik.sbfitness.CalendarView.DayViewFacade;
import com.bridavik.sbfitness.CalendarView.MaterialCalendarView;
import com.bridavik.sbfitness.CalendarView.OnDateSelectedListener;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;

import java.util.HashSet;
import java.util.Set;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

/**
 * Week calendar of the days that have History rows; tapping a marked day lists that day's
 * exercises in HistoryExerciseActivity.
 */
public class HistoryActivity extends BaseActivity {

    // History dates are stored as "dd-MM-yyyy", and HistoryExerciseActivity looks them up as stored.
    private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private MaterialCalendarView calendarView;
    /**
     * Both the decorator and the tap listener read this. The HashSet lookup relies on CalendarDay
     * equality.
     */
    private final Set<CalendarDay> historyDays = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_history_calendar, llFragmentView);
        calendarView = findViewById(R.id.calendarView);

        calendarView.addDecorator(new DayViewDecorator() {
            @Override
            public boolean shouldDecorate(CalendarDay day) {
                // Called for each visible day, which is why invalidating the decorators makes
                // changes to historyDays appear.
                return historyDays.contains(day);
            }

            @Override
            public void decorate(DayViewFacade view) {
                // A marked day gets the history background and a bold number.
                view.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_history_day));
                view.addSpan(new StyleSpan(Typeface.BOLD));
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // Only marked days have anything to show.
                if (historyDays.contains(date)) {
                    Intent intent = new Intent(activity, HistoryExerciseActivity.class);
                    // Formatted back with the same zero-padded, day-first pattern, so the string
                    // matches the stored date exactly.
                    intent.putExtra("date", date.getDate().format(DATE_FORMAT));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getString(R.string.History));
        enableViews(true);
        // Read again on each return, since history may have been deleted meanwhile.
        loadHistoryDays();
    }

    private void loadHistoryDays() {
        historyDays.clear();
        // One row per date.
        for (History history : dbHelper.getHistory()) {
            try {
                // The set absorbs repeated dates. A date that does not parse is logged and
                // skipped, so it never gets a mark.
                historyDays.add(CalendarDay.from(LocalDate.parse(history.getDate(), DATE_FORMAT)));
            } catch (DateTimeParseException e) {
                e.printStackTrace();
            }
        }
        // Needed because the decorator was added before the set was filled. Without this call the
        // marks would not follow changes to the set.
        calendarView.invalidateDecorators();
    }
}
