package com.bridavik.sbfitness.CalendarView;

/**
 * Manage CalendarDay ranges with an index
 */
interface DateRangeIndex {

  /**
   * Number of days reachable by index; getItem and indexOf convert between positions and days.
   */
  int getCount();

  CalendarDay getItem(int index);

  int indexOf(CalendarDay day);
}
