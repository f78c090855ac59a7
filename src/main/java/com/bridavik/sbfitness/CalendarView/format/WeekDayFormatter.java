package com.bridavik.sbfitness.CalendarView.format;

import org.threeten.bp.DayOfWeek;

/**
 * Interface used to format days of the week into labels to be shown on the calendar.
 */
public interface WeekDayFormatter {

  /**
   * Shared instance that WeekDayView falls back to when given a null formatter.
   */
  WeekDayFormatter DEFAULT = new CalendarWeekDayFormatter();

  /**
   * Format a day of the week
   *
   * @param dayOfWeek day of week
   * @return a CharSequence representing the day
   */
  CharSequence format(DayOfWeek dayOfWeek);
}
