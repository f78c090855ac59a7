/*
 * Wraps a LocalDate so calendar days can be compared by value and used as keys; instances exist
 * only through from(), which passes a null date through as null.
 */
package com.bridavik.sbfitness.CalendarView;

import android.support.annotation.NonNull;

import org.threeten.bp.LocalDate;

/**
 * One day of the calendar, a thin immutable wrapper of a {@link LocalDate}; equal days are equal,
 * so days can be kept in sets and compared by decorators.
 */
public final class CalendarDay {

  @NonNull
  private final LocalDate date;

  private CalendarDay(@NonNull LocalDate date) {
    this.date = date;
  }

  /**
   * @param date a date, or null
   * @return the day of that date, or null for a null date
   */
  public static CalendarDay from(LocalDate date) {
    return date == null ? null : new CalendarDay(date);
  }

  @NonNull
  public LocalDate getDate() {
    return date;
  }

  @Override
  public boolean equals(Object o) {
    // Compares only the wrapped date; hashCode uses the same date, so days that are equal also
    // hash alike in sets and maps.
    return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
  }

  @Override
  public int hashCode() {
    return date.hashCode();
  }

  @Override
  public String toString() {
    return "CalendarDay{" + date + "}";
  }
}
