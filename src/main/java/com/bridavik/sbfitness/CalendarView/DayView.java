/*
 * Shows one date as a centred text label. The label is rebuilt from the formatter's text plus the
 * spans of the last applied DayViewFacade. The background swaps between the decorator's drawable
 * and a selection circle, following the checked state that the page sets. The decorator's
 * background is kept while the day is checked, so unchecking brings it back.
 */
package com.bridavik.sbfitness.CalendarView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.Checkable;

import com.bridavik.sbfitness.CalendarView.format.DayFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Display one day of a page: its label from the {@link DayFormatter}, the decorations of a
 * {@link DayViewFacade}, and a filled circle while it is the selected (checked) day.
 */
@SuppressLint("ViewConstructor")
class DayView extends AppCompatTextView implements Checkable {

  private final CalendarDay date;
  /**
   * Always the shared default formatter; a view has no way to get a different one.
   */
  private final DayFormatter formatter = DayFormatter.DEFAULT;
  private final Drawable selectionDrawable;
  /**
   * The background from the last applied facade, or null; it is shown only while the view is not
   * checked.
   */
  private Drawable customBackground;
  /**
   * Replaced as a whole on each applyFacade, and applied again each time setLabel builds the
   * label.
   */
  private List<Object> spans = new ArrayList<>();
  private boolean checked;

  DayView(Context context, CalendarDay day, int selectionColor) {
    super(context);
    this.date = day;
    // Each view builds its own circle in the page's selection colour, so no drawable state is
    // shared between days.
    GradientDrawable circle = new GradientDrawable();
    circle.setShape(GradientDrawable.OVAL);
    circle.setColor(selectionColor);
    selectionDrawable = circle;
    setGravity(Gravity.CENTER);
    // The plain label is set at once, so a day shows its number before any facade is applied.
    setLabel();
  }

  CalendarDay getDate() {
    return date;
  }

  /**
   * Replaces the decorations of an earlier facade by those of this one.
   */
  void applyFacade(DayViewFacade facade) {
    Drawable background = facade.getBackgroundDrawable();
    // A decorator may hand the same drawable to many days: each view takes its own copy.
    if (background != null && background.getConstantState() != null) {
      // Drawables without a constant state cannot be copied this way, so they are used as they
      // are.
      background = background.getConstantState().newDrawable(getResources()).mutate();
    }
    customBackground = background;
    // Copied, so that later changes to the facade's list do not reach this view.
    spans = new ArrayList<>(facade.getSpans());
    setLabel();
    refreshBackground();
  }

  private void setLabel() {
    // A new SpannableString each time, so spans from an earlier facade are gone once a new one is
    // applied.
    SpannableString label = new SpannableString(formatter.format(date));
    for (Object span : spans) {
      // Each span covers the whole label, from the first to the last character.
      label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    setText(label);
  }

  private void refreshBackground() {
    // While the day is checked, the circle takes the place of the decorator's background;
    // customBackground is kept, so unchecking shows it again.
    ViewCompat.setBackground(this, checked ? selectionDrawable : customBackground);
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    refreshBackground();
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
