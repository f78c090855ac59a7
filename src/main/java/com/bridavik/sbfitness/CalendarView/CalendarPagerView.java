/*
 * Lays out one calendar page as a grid of equal cells, seven per row. When showWeekDays is set,
 * seven week-day labels come first and fill the first row. Subclasses then add one DayView per
 * date through addDayView, starting at the week start that holds firstViewDay. Taps on a day go
 * back to the owning MaterialCalendarView. That view also pushes the selection and the decorators
 * down through setSelectedDate and invalidateDecorators. getRows from the subclass sets how many
 * rows onMeasure divides the height into.
 */
package com.bridavik.sbfitness.CalendarView;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;

/**
 * One page of the calendar: an optional header row of week-day labels, then rows of seven
 * {@link DayView}s that subclasses build. Children are laid out in a grid of equal cells, seven
 * per row, right to left for right-to-left locales.
 */
@SuppressLint("ViewConstructor")
abstract class CalendarPagerView extends ViewGroup implements View.OnClickListener {

  /**
   * Used both as the number of header labels and as the number of columns in measure and layout.
   */
  protected static final int DEFAULT_DAYS_IN_WEEK = 7;

  private final MaterialCalendarView mcv;
  private final CalendarDay firstViewDay;
  private final DayOfWeek firstDayOfWeek;
  protected final boolean showWeekDays;
  private final List<DayView> dayViews = new ArrayList<>();

  CalendarPagerView(
      @NonNull MaterialCalendarView view,
      CalendarDay firstViewDay,
      DayOfWeek firstDayOfWeek,
      boolean showWeekDays) {
    super(view.getContext());
    this.mcv = view;
    this.firstViewDay = firstViewDay;
    this.firstDayOfWeek = firstDayOfWeek;
    this.showWeekDays = showWeekDays;

    // The header labels are added before any day view, so they take child slots 0–6, and onLayout
    // puts them in the first row.
    if (showWeekDays) {
      for (int i = 0; i < DEFAULT_DAYS_IN_WEEK; i++) {
        addView(new WeekDayView(getContext(), firstDayOfWeek.plus(i)));
      }
    }
    buildDayViews(dayViews, getFirstShownDate());
  }

  /**
   * The first date of the page: the start of the week that holds the first view day.
   */
  private LocalDate getFirstShownDate() {
    // With Monday as first day of week, a Wednesday moves back two days to Monday; a date that
    // already is a Monday stays unchanged.
    return firstViewDay.getDate().with(TemporalAdjusters.previousOrSame(firstDayOfWeek));
  }

  /**
   * Adds the view of one date to the page; subclasses call it from {@link #buildDayViews}.
   */
  protected void addDayView(Collection<DayView> dayViews, LocalDate date) {
    CalendarDay day = CalendarDay.from(date);
    DayView dayView = new DayView(getContext(), day, mcv.getSelectionColor());
    // Whether a day can be tapped is left to the subclass.
    dayView.setEnabled(isDayEnabled(day));
    // Every day view reports clicks to this page, and onClick forwards the day to mcv.
    dayView.setOnClickListener(this);
    dayViews.add(dayView);
    addView(dayView);
  }

  protected abstract void buildDayViews(Collection<DayView> dayViews, LocalDate firstDay);

  protected abstract boolean isDayEnabled(CalendarDay day);

  protected abstract int getRows();

  /**
   * Checks the view of the selected day and unchecks the others.
   */
  void setSelectedDate(CalendarDay selected) {
    for (DayView dayView : dayViews) {
      // A null selection matches no view, because equals returns false for null, so every day is
      // unchecked.
      dayView.setChecked(dayView.getDate().equals(selected));
    }
  }

  /**
   * Applies to each day the decorations of every decorator that wants it, in list order.
   */
  void invalidateDecorators(List<DayViewDecorator> decorators) {
    for (DayView dayView : dayViews) {
      // Each day gets a new, empty facade on every pass, so decorations from an earlier pass do
      // not pile up. Decorators run in list order: a later background replaces an earlier one,
      // while spans add up.
      DayViewFacade facade = new DayViewFacade();
      for (DayViewDecorator decorator : decorators) {
        if (decorator.shouldDecorate(dayView.getDate())) {
          decorator.decorate(facade);
        }
      }
      dayView.applyFacade(facade);
    }
  }

  @Override
  public void onClick(View v) {
    if (v instanceof DayView) {
      // The header labels are also children but are not DayViews, so taps on them are ignored.
      mcv.onDateClicked(((DayView) v).getDate());
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // Integer division leaves the rest unused: a width of 705 gives cells 100 wide, with 5 px
    // empty at the end of each row.
    int cellWidth = width / DEFAULT_DAYS_IN_WEEK;
    // Square cells, unless the parent allows less height than that.
    int cellHeight = cellWidth;
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
      // With an UNSPECIFIED spec the size means nothing, so the cells stay square. Otherwise, for
      // example, a width of 700, 3 rows and 240 px allowed gives cells 100 wide and 80 tall.
      cellHeight = Math.min(cellHeight, MeasureSpec.getSize(heightMeasureSpec) / getRows());
    }
    // The measured height is rows × cellHeight, which can be less than the parent offered.
    setMeasuredDimension(width, cellHeight * getRows());

    int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
    int childHeightSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);
    for (int i = 0; i < getChildCount(); i++) {
      // Every child, header labels included, gets exactly one cell's size, so onLayout can simply
      // step by each child's measured size.
      getChildAt(i).measure(childWidthSpec, childHeightSpec);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int parentWidth = getWidth();
    // In right-to-left mode each row fills from the right edge toward the left, so the first day
    // of the week sits at the right.
    boolean rtl = LocalUtils.isRTL();
    int childLeft = rtl ? parentWidth : 0;
    int childTop = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      if (rtl) {
        child.layout(childLeft - width, childTop, childLeft, childTop + height);
        childLeft -= width;
      } else {
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
        childLeft += width;
      }
      // Start a new row after every seventh cell.
      if (i % DEFAULT_DAYS_IN_WEEK == DEFAULT_DAYS_IN_WEEK - 1) {
        childLeft = rtl ? parentWidth : 0;
        childTop += height;
      }
    }
  }
}
