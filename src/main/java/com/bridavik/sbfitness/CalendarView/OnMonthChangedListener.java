package com.bridavik.sbfitness.CalendarView;

/**
 * Interface definition for a callback to be invoked when the month changes
 */
public interface OnMonthChangedListener {

  /**
   * Indicates that the calendar has changed month
   *
   * @param widget the widget for the new month
   * @param date   a CalendarDay of the new month
   */
  void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
