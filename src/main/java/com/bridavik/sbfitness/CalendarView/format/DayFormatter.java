package com.bridavik.sbfitness.CalendarView.format;

import android.support.annotation.NonNull;

import com.bridavik.sbfitness.CalendarView.CalendarDay;

public interface DayFormatter {

    /**
     * Day of month without padding, so the fifth shows as 5, not 05.
     */
    String DEFAULT_FORMAT = "d";

    DayFormatter DEFAULT = new DateFormatDayFormatter();

    /**
     * Interface used to format days into labels to be shown on the calendar
     *
     * @param day {@linkplain CalendarDay} to format
     * @return A label to be used for this day
     */
    @NonNull
    String format(@NonNull CalendarDay day);
}
