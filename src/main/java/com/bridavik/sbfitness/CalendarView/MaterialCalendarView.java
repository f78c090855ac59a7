/*
 * Shows one week at a time under a bar with a previous arrow, a title and a next arrow.
 * setCurrentDate is the only place that builds a page. It moves the date to the start of its week,
 * sets the title, creates a WeekView, applies the stored selection and decorators, and swaps the
 * new page into pageHolder. The constructor calls it, so page is never null afterwards. Taps come
 * back from the page through onDateClicked, which stores the selection and notifies the listener.
 * The arrows move the shown week by seven days.
 */
package com.bridavik.sbfitness.CalendarView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridavik.sbfitness.CalendarView.format.TitleFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.TemporalAdjusters;
import org.threeten.bp.temporal.WeekFields;

/**
 * Week calendar widget: a title row (previous week, title, next week) above the page of the
 * current week. Days can be decorated ({@link DayViewDecorator}) and tapped; a tapped day becomes
 * the selected day and is reported to the {@link OnDateSelectedListener}.
 */
public class MaterialCalendarView extends LinearLayout implements View.OnClickListener {

  private final TextView title;
  final TextView buttonPast;
  final TextView buttonFuture;
  private final FrameLayout pageHolder;
  private CalendarPagerView page;

  /**
   * Read once from the default locale when the view is created; a later change of locale does not
   * move the week start.
   */
  private final DayOfWeek firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
  private final TitleFormatter titleFormatter = TitleFormatter.DEFAULT;
  private final int selectionColor;
  private final List<DayViewDecorator> decorators = new ArrayList<>();
  /**
   * Always the first day of the shown week, because setCurrentDate moves every date back to
   * firstDayOfWeek.
   */
  private CalendarDay currentDate;
  /**
   * Kept when the week changes, so it may lie outside the shown week; then no day on the page is
   * checked.
   */
  private CalendarDay selectedDate;
  private OnDateSelectedListener listener;

  public MaterialCalendarView(Context context) {
    this(context, null);
  }

  public MaterialCalendarView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);

    // The theme's accent, lightened, so the label stays readable on the selection circle.
    TypedValue accent = new TypedValue();
    // The accent is used only if it resolves to a plain colour int; any other type of value, or no
    // value, falls back to gray.
    int color = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
        && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT
        ? accent.data : Color.GRAY;
    // Keeps the RGB bits and sets the alpha byte to 0x50: for example, 0xFF2196F3 becomes
    // 0x502196F3, which is about 31% opaque.
    selectionColor = (color & 0x00FFFFFF) | 0x50000000;

    LinearLayout topbar = new LinearLayout(context);
    topbar.setOrientation(HORIZONTAL);
    topbar.setGravity(Gravity.CENTER_VERTICAL);
    buttonPast = arrow(context, "\u2039");
    title = new TextView(context);
    title.setGravity(Gravity.CENTER);
    buttonFuture = arrow(context, "\u203A");
    topbar.addView(buttonPast);
    // Width 0 with weight 1 gives the title all the room left between the two arrows.
    topbar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    topbar.addView(buttonFuture);
    addView(topbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    pageHolder = new FrameLayout(context);
    addView(pageHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    // Builds the first page, so setSelectedDate and invalidateDecorators, which use page directly,
    // work from here on.
    setCurrentDate(CalendarDay.from(LocalDate.now()));
  }

  private TextView arrow(Context context, String text) {
    TextView arrow = new TextView(context);
    arrow.setText(text);
    arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
    int padding = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    arrow.setPadding(padding, 0, padding, 0);
    arrow.setOnClickListener(this);
    return arrow;
  }

  /**
   * The previous and next arrows move one week back or forth.
   */
  @Override
  public void onClick(View v) {
    LocalDate date = currentDate.getDate();
    // The current date is a week start, so plus or minus one week lands on the next or previous
    // week start.
    setCurrentDate(CalendarDay.from(v == buttonPast ? date.minusWeeks(1) : date.plusWeeks(1)));
  }

  /**
   * Shows the week that holds the given day.
   */
  public void setCurrentDate(@NonNull CalendarDay day) {
    // With Monday as first day of week, a Thursday becomes the Monday three days before it.
    currentDate = CalendarDay.from(day.getDate().with(TemporalAdjusters.previousOrSame(firstDayOfWeek)));
    title.setText(titleFormatter.format(currentDate));
    // A new page is built on each change; the old one is dropped by removeAllViews below.
    page = new WeekView(this, currentDate, firstDayOfWeek, true);
    // The selection and decorations are applied before the page is attached, so it never shows
    // undecorated.
    page.setSelectedDate(selectedDate);
    page.invalidateDecorators(decorators);
    pageHolder.removeAllViews();
    pageHolder.addView(page);
  }

  /**
   * @return the first day of the week shown
   */
  public CalendarDay getCurrentDate() {
    return currentDate;
  }

  /**
   * Selects a day (null for none) without calling the listener.
   */
  public void setSelectedDate(@Nullable CalendarDay day) {
    selectedDate = day;
    // Only the page shown now is updated; another week picks up the selection when setCurrentDate
    // builds its page.
    page.setSelectedDate(day);
  }

  public void setOnDateChangedListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  public void addDecorator(DayViewDecorator decorator) {
    decorators.add(decorator);
    // Adding a decorator reapplies the whole list to the current page at once.
    invalidateDecorators();
  }

  /**
   * Asks every decorator again, e.g. after the data it decides on has changed.
   */
  public void invalidateDecorators() {
    page.invalidateDecorators(decorators);
  }

  int getSelectionColor() {
    return selectionColor;
  }

  /**
   * A day of the page was tapped: it becomes the selected day.
   */
  void onDateClicked(CalendarDay day) {
    setSelectedDate(day);
    if (listener != null) {
      // Always passes true, since this path is reached only by a tap on a day.
      listener.onDateSelected(this, day, true);
    }
  }
}
