package com.bridavik.sbfitness.CalendarView;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import java.util.Collection;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

/**
 * A single week
 */
@SuppressLint("ViewConstructor")
class WeekView extends CalendarPagerView {

  /**
   * @param host       View containing this week, needed for attributes
   * @param firstViewDay Date of the first view
   * @param firstDayOfWeek First day of the week
   * @param showWeekDays Show days of the week such as "S M T W T FS"
   */
  public WeekView(
      @NonNull MaterialCalendarView host,
      CalendarDay firstViewDay,
      DayOfWeek firstDayOfWeek,
      boolean showWeekDays) {
    super(host, firstViewDay, firstDayOfWeek, showWeekDays);
  }

  @Override
  protected void buildDayViews(Collection<DayView> dayViews, LocalDate firstDay) {
    // Adds seven consecutive days starting at firstDay, one view per day.
    LocalDate date = firstDay;
    for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
      addDayView(dayViews, date);
      date = date.plusDays(1);
    }
  }

  @Override
  protected boolean isDayEnabled(CalendarDay day) {
    // All seven days of the page are always enabled.
    return true;
  }

  @Override
  protected int getRows() {
    // One row for the days, plus a header row when week-day labels are shown.
    return showWeekDays ? 2 : 1;
  }

}
