/*
 * Connects a SubWorkoutAdapter.ViewHolder to the three views of its row. The holder's constructor
 * reaches this class through ButterKnife.bind, and the constructor here writes each found view
 * into the matching holder field. unbind nulls the stored holder first and then each view field.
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
 * Binds the views of a SubWorkoutAdapter row (item_sub_workout). Each lookup throws if the id is
 * absent or has another view type.
 */
public class SubWorkoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind; the null check in unbind depends on this.
   */
  private SubWorkoutAdapter.ViewHolder target;

  @UiThread
  public SubWorkoutAdapter$ViewHolder_ViewBinding(SubWorkoutAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    // ivImage must be an ImageView in item_sub_workout, or this typed lookup throws.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubWorkoutAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDuration = null;
    target.ivImage = null;
  }
}
