/*
 * Connects a WorkoutDetailsAdapter.ViewHolder to its icon, title and value views. The holder's
 * constructor reaches this class through ButterKnife.bind, and the constructor here stores each
 * found view in the holder. unbind nulls the stored holder and then each of the three view fields.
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
 * Binds the views of a WorkoutDetailsAdapter row (item_workout_detail). Each lookup throws if the
 * id is absent or has another view type.
 */
public class WorkoutDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind.
   */
  private WorkoutDetailsAdapter.ViewHolder target;

  @UiThread
  public WorkoutDetailsAdapter$ViewHolder_ViewBinding(WorkoutDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivIcon must be an ImageView in item_workout_detail, or this typed lookup throws.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the null check.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvValue = null;
  }
}
