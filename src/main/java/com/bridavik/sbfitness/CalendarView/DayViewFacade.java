/*
 * Collects what decorators want on one day: the last background set and every span added, in
 * order. A DayView then reads both in applyFacade.
 */
package com.bridavik.sbfitness.CalendarView;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * What a {@link DayViewDecorator} may change on a day: a background and spans over the day's
 * label. The decorations of all decorators that match a day are collected here, then applied to
 * its {@link DayView} at once.
 */
public final class DayViewFacade {

  private Drawable backgroundDrawable;
  private final List<Object> spans = new ArrayList<>();

  /**
   * Only code in the calendar package can create a facade; the page makes a new one for each day
   * on every decorator pass.
   */
  DayViewFacade() {
  }

  /**
   * Drawn behind the day's label; a later call replaces an earlier one.
   */
  public void setBackgroundDrawable(@NonNull Drawable drawable) {
    this.backgroundDrawable = drawable;
  }

  /**
   * A span (e.g. ForegroundColorSpan, StyleSpan) set over the whole label.
   */
  public void addSpan(@NonNull Object span) {
    // Spans are kept in the order they are added, so several decorators can stack styles on the
    // same label.
    spans.add(span);
  }

  Drawable getBackgroundDrawable() {
    return backgroundDrawable;
  }

  List<Object> getSpans() {
    // Returns the live list; DayView copies it when it applies the facade.
    return spans;
  }
}
