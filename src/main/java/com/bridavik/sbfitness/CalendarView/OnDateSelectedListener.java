package com.bridavik.sbfitness.CalendarView;

import android.support.annotation.NonNull;

/**
 * Interface definition for a callback to be invoked when a day is selected or unselected.
 */
public interface OnDateSelectedListener {

  /**
   * Callback method to be invoked when a day is selected or unselected.
   *
   * @param widget the widget that this day was selected in
   * @param date   the day that was selected
   * @param selected the new selected state for this day
   */
  void onDateSelected(
      @NonNull MaterialCalendarView widget,
      @NonNull CalendarDay date,
      boolean selected);
}
