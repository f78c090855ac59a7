package com.bridavik.sbfitness.CalendarView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import com.bridavik.sbfitness.CalendarView.format.WeekDayFormatter;

import org.threeten.bp.DayOfWeek;

/**
 * Display one day of the week
 */
@SuppressLint("ViewConstructor")
class WeekDayView extends AppCompatTextView {

  private WeekDayFormatter formatter = WeekDayFormatter.DEFAULT;

  private DayOfWeek dayOfWeek;

  public WeekDayView(Context context, DayOfWeek dayOfWeek) {
    super(context);
    setGravity(Gravity.CENTER);
    // setTextAlignment exists only from API 17, so older devices rely on the gravity set above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }
    setDayOfWeek(dayOfWeek);
  }

  /**
   * Set the formatter that will be used for the labels.
   *
   * @param formatter a custom formatter or {@code null} to restore the default
   */
  public void setWeekDayFormatter(@Nullable WeekDayFormatter formatter) {
    // A null argument falls back to the default, so format() never runs on a null formatter.
    this.formatter = formatter == null ? WeekDayFormatter.DEFAULT : formatter;
    // Re-renders the current day so the new formatter shows immediately.
    setDayOfWeek(dayOfWeek);
  }

  public void setDayOfWeek(DayOfWeek day) {
    // Kept so a later formatter change can redraw the same day.
    this.dayOfWeek = day;
    setText(formatter.format(day));
  }
}
