/*
 * Connects a WorkoutExcriseAdapter.ViewHolder to its name text and its round image. The holder's
 * constructor reaches this class through ButterKnife.bind. The constructor here stores both found
 * views in the holder, and unbind nulls the stored holder and the two fields.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of a WorkoutExcriseAdapter row (item_workout_exercise). Each lookup throws if
 * the id is absent or has another view type.
 */
public class WorkoutExcriseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until the first unbind.
   */
  private WorkoutExcriseAdapter.ViewHolder target;

  @UiThread
  public WorkoutExcriseAdapter$ViewHolder_ViewBinding(WorkoutExcriseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    // civ must be a CircleImageView in item_workout_exercise, not a plain ImageView, or this typed
    // lookup throws.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutExcriseAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.tvname = null;
    target.civ = null;
  }
}
