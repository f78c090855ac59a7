/*
 * Wires a NutritionAdapter.HeaderHolder to its header row by finding the servings text and storing
 * it; unbind clears it again.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

/**
 * Fills tvServings of NutritionAdapter.HeaderHolder. The view is required, and a missing or
 * wrongly typed view throws at bind time.
 */
public class NutritionAdapter$HeaderHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null after the first unbind.
   */
  private NutritionAdapter.HeaderHolder target;

  @UiThread
  public NutritionAdapter$HeaderHolder_ViewBinding(NutritionAdapter.HeaderHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the failure message.
    target.tvServings = Utils.findRequiredViewAsType(source, R.id.tvServings, "field 'tvServings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionAdapter.HeaderHolder target = this.target;
    // Catches a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServings = null;
  }
}
