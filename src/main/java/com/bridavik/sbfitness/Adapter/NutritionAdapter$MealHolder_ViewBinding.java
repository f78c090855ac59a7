/*
 * Wires a NutritionAdapter.MealHolder to its meal row. The constructor finds the image and the
 * five texts (title, time, description, ingredients, directions) in the row and stores them, and
 * unbind clears all six.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

/**
 * Fills the six meal views of NutritionAdapter.MealHolder. Each view is required, and a missing or
 * wrongly typed view throws at bind time.
 */
public class NutritionAdapter$MealHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind; setting it to null is how a second unbind is detected.
   */
  private NutritionAdapter.MealHolder target;

  @UiThread
  public NutritionAdapter$MealHolder_ViewBinding(NutritionAdapter.MealHolder target, View source) {
    this.target = target;

    // This must be an ImageView, since Glide loads the meal picture into it.
    target.ivMeal = Utils.findRequiredViewAsType(source, R.id.ivMeal, "field 'ivMeal'", ImageView.class);
    // Each quoted text only names its field in the failure message.
    target.tvMealTitle = Utils.findRequiredViewAsType(source, R.id.tvMealTitle, "field 'tvMealTitle'", TextView.class);
    target.tvMealTime = Utils.findRequiredViewAsType(source, R.id.tvMealTime, "field 'tvMealTime'", TextView.class);
    target.tvMealDescription = Utils.findRequiredViewAsType(source, R.id.tvMealDescription, "field 'tvMealDescription'", TextView.class);
    target.tvMealIngredients = Utils.findRequiredViewAsType(source, R.id.tvMealIngredients, "field 'tvMealIngredients'", TextView.class);
    target.tvMealDirections = Utils.findRequiredViewAsType(source, R.id.tvMealDirections, "field 'tvMealDirections'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NutritionAdapter.MealHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six are cleared, so the holder no longer holds the row's views.
    target.ivMeal = null;
    target.tvMealTitle = null;
    target.tvMealTime = null;
    target.tvMealDescription = null;
    target.tvMealIngredients = null;
    target.tvMealDirections = null;
  }
}
