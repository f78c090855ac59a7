package com.bridavik.sbfitness.CalendarView;

import android.support.v4.text.TextUtilsCompat;
import android.view.View;

import java.util.Locale;

/**
 * Helper for the layout direction of the default locale
 */
class LocalUtils {
  private LocalUtils() {
  }

  /**
   * True when the default locale lays text out right to left; read on each call, so locale changes
   * apply.
   */
  static boolean isRTL() {
    return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }
}
