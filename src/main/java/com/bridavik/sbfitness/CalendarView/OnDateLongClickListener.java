package com.bridavik.sbfitness.CalendarView;

import android.support.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when a day is long clicked.
 */
public interface OnDateLongClickListener {

  /**
   * Callback method to be invoked when a day is long clicked.
   *
   * @param widget the widget that this day was long clicked on
   * @param date   the day that was clicked
   */
  void onDateLongClick(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date);
}
