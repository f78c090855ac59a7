package com.bridavik.sbfitness.CalendarView.format;

import com.bridavik.sbfitness.CalendarView.CalendarDay;

public interface TitleFormatter {

    /**
     * LLLL is the full standalone month name and yyyy the year.
     */
    String DEFAULT_FORMAT = "LLLL yyyy";

    TitleFormatter DEFAULT = new DateFormatTitleFormatter();

    /**
     * Interface used to format titles
     *
     * @param day {@linkplain CalendarDay} to format
     * @return A string representing the day, which will be used as the title
     */
    CharSequence format(CalendarDay day);
}
