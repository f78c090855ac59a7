/*
 * Turns a CalendarDay into a title by handing its date to a threeten DateTimeFormatter, built from
 * the default pattern by the no-argument constructor or supplied by the caller.
 */
package com.bridavik.sbfitness.CalendarView.format;

import com.bridavik.sbfitness.CalendarView.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

public class DateFormatTitleFormatter implements TitleFormatter {

  private final DateTimeFormatter dateFormat;

  public DateFormatTitleFormatter() {
    this(DateTimeFormatter.ofPattern(TitleFormatter.DEFAULT_FORMAT));
  }

  public DateFormatTitleFormatter(DateTimeFormatter dateFormat) {
    this.dateFormat = dateFormat;
  }

  @Override
  public CharSequence format(CalendarDay day) {
    return dateFormat.format(day.getDate());
  }
}
