/*
 * Gives each day its label by formatting the wrapped LocalDate with one formatter built from
 * DEFAULT_FORMAT.
 */
package com.bridavik.sbfitness.CalendarView.format;

import android.support.annotation.NonNull;

import com.bridavik.sbfitness.CalendarView.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

/**
 * Default day label: the day of month in {@link DayFormatter#DEFAULT_FORMAT}.
 */
public class DateFormatDayFormatter implements DayFormatter {

  // "d" holds only digits, so the locale does not matter.
  private final DateTimeFormatter dateFormat = DateTimeFormatter.ofPattern(DEFAULT_FORMAT);

  @Override
  @NonNull
  public String format(@NonNull CalendarDay day) {
    // With the pattern "d", the ninth day of a month gives "9", with no leading zero.
    return dateFormat.format(day.getDate());
  }
}
