/*
 * Tests the calendar widget on a plain Application. It covers default day and title formatting, a
 * WeekView's children and layout, a decorator applied only on the page that shows its day, and a
 * tap that selects a day and reaches the listener. Paging moves by one week, as the decorator test
 * checks. dayView finds the page being shown through the widget's child at index 1 and that
 * child's first child, so it depends on that view order.
 */
package com.bridavik.sbfitness.CalendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridavik.sbfitness.CalendarView.format.DayFormatter;
import com.bridavik.sbfitness.CalendarView.format.TitleFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaterialCalendarViewTest {

  /**
   * JUnit creates a new instance for each test, so every test gets a fresh widget with no
   * decorators or listeners carried over.
   */
  private final MaterialCalendarView mcv = new MaterialCalendarView(RuntimeEnvironment.getApplication());

  @Test
  public void formatsDayAndTitle() {
    CalendarDay day = CalendarDay.from(LocalDate.of(2019, 3, 5));
    assertEquals("5", DayFormatter.DEFAULT.format(day));
    // The default title formatter gives the full month name followed by the year.
    assertEquals("March 2019", TitleFormatter.DEFAULT.format(day).toString());
  }

  @Test
  public void weekPageHasHeaderThenSevenDaysFromTheWeekStart() {
    // The page starts on the Monday on or before the given day.
    WeekView week = new WeekView(mcv, CalendarDay.from(LocalDate.of(2019, 3, 6)), DayOfWeek.MONDAY, true);
    // Seven weekday header TextViews come first, then seven DayViews, making 14 children.
    assertEquals(14, week.getChildCount());
    assertEquals("Mon", ((TextView) week.getChildAt(0)).getText().toString());
    assertEquals("Sun", ((TextView) week.getChildAt(6)).getText().toString());
    // Child 7 is the first DayView, the Monday of that week.
    DayView first = (DayView) week.getChildAt(7);
    assertEquals(LocalDate.of(2019, 3, 4), first.getDate().getDate());
    assertEquals("4", first.getText().toString());
    assertEquals("10", ((TextView) week.getChildAt(13)).getText().toString());

    // An exact width of 700 gives seven columns of 100; with height unspecified the view chooses
    // two rows of 100 (headers and days), so 200.
    week.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    assertEquals(200, week.getMeasuredHeight());
    week.layout(0, 0, 700, 200);
    // The day row starts below the header row, at 100.
    assertEquals(100, first.getTop());
    // Child 13 is the seventh column, so its left edge is 6 × 100 = 600.
    assertEquals(600, week.getChildAt(13).getLeft());
  }

  @Test
  public void decoratorMarksOnlyItsDayOnTheNextWeek() {
    // The same weekday one week ahead, so it lies outside the first page.
    final CalendarDay marked = CalendarDay.from(LocalDate.now().plusWeeks(1));
    mcv.addDecorator(new DayViewDecorator() {
      @Override
      public boolean shouldDecorate(CalendarDay day) {
        return marked.equals(day);
      }

      @Override
      public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(new ColorDrawable(Color.RED));
        view.addSpan(new StyleSpan(Typeface.BOLD));
      }
    });
    CalendarDay start = mcv.getCurrentDate();
    // The first page shows the current week, so the marked day has no view yet.
    assertNull(dayView(marked));

    // buttonFuture is reached directly and moves the shown page one week ahead.
    mcv.buttonFuture.performClick();
    assertEquals(start.getDate().plusWeeks(1), mcv.getCurrentDate().getDate());
    DayView view = dayView(marked);
    assertNotNull(view.getBackground());
    // The decorator's bold span is found on the first character of the day's text.
    assertEquals(1, ((Spanned) view.getText()).getSpans(0, 1, StyleSpan.class).length);
    assertNull(dayView(CalendarDay.from(marked.getDate().plusDays(1))).getBackground());
  }

  @Test
  public void tapSelectsTheDayAndReachesTheListener() {
    final List<CalendarDay> selected = new ArrayList<>();
    mcv.setOnDateChangedListener(new OnDateSelectedListener() {
      @Override
      public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean isSelected) {
        if (isSelected) {
          selected.add(date);
        }
      }
    });
    // Today is on the first page, so its view can be found without paging.
    CalendarDay today = CalendarDay.from(LocalDate.now());
    DayView view = dayView(today);
    view.performClick();
    assertEquals(Collections.singletonList(today), selected);
    // Besides reaching the listener, the tapped DayView becomes checked.
    assertTrue(view.isChecked());
  }

  /** The view of a day on the shown page, or null when the page does not show it. */
  private DayView dayView(CalendarDay day) {
    ViewGroup page = (ViewGroup) ((ViewGroup) mcv.getChildAt(1)).getChildAt(0);
    for (int i = 0; i < page.getChildCount(); i++) {
      View child = page.getChildAt(i);
      if (child instanceof DayView && ((DayView) child).getDate().equals(day)) {
        return (DayView) child;
      }
    }
    return null;
  }
}
