/*
 * Connects a WorkoutAdapter.ViewHolder to its title, level and image views. The holder's
 * constructor reaches this class through ButterKnife.bind, and the constructor here writes each
 * found view into the holder. unbind nulls the stored holder and then the three fields.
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
 * Binds the views of a WorkoutAdapter row (item_workout_plan). Each lookup throws if the id is
 * absent or has another view type.
 */
public class WorkoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind.
   */
  private WorkoutAdapter.ViewHolder target;

  @UiThread
  public WorkoutAdapter$ViewHolder_ViewBinding(WorkoutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    // ivImage must be an ImageView in item_workout_plan, or this typed lookup throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvLevel = null;
    target.ivImage = null;
  }
}
