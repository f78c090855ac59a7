package com.bridavik.sbfitness.CalendarView;

/**
 * Interface definition for a decorator for calendar dates
 */
public interface DayViewDecorator {

  /**
   * Check to see if a day is within the decorator
   *
   * @param day the current calendar day
   * @return true if the day should be decorated
   */
  boolean shouldDecorate(CalendarDay day);

  /**
   * Apply the decoration to a day
   *
   * @param view the current view to decorate
   */
  void decorate(DayViewFacade view);
}
