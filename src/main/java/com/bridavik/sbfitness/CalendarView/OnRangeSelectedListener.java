package com.bridavik.sbfitness.CalendarView;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Interface definition for a callback to be invoked when a range of days is selected.
 */
public interface OnRangeSelectedListener {

  /**
   * Callback method to be invoked when a range of days is selected.
   *
   * @param widget the widget that this range was selected in
   * @param dates  the days that were selected
   */
  void onRangeSelected(
      @NonNull MaterialCalendarView widget,
      @NonNull List<CalendarDay> dates);
}
