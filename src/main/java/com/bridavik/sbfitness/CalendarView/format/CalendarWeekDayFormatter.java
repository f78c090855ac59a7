package com.bridavik.sbfitness.CalendarView.format;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

/**
 * Default formatter for week day labels, using the short display name for the default locale.
 */
public final class CalendarWeekDayFormatter implements WeekDayFormatter {

  @Override
  public CharSequence format(DayOfWeek dayOfWeek) {
    // The short style gives abbreviated names, and the locale is read on each call.
    return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
  }
}
