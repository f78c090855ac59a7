/*
 * Binds EditCustomWorkoutFragment.rvDays to the R.id.rvDays view when constructed and sets it back
 * to null in unbind.
 */
package com.bridavik.sbfitness.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class EditCustomWorkoutFragment_ViewBinding implements Unbinder {
  private EditCustomWorkoutFragment target;

  @UiThread
  public EditCustomWorkoutFragment_ViewBinding(EditCustomWorkoutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no rvDays view or it is not a RecyclerView,
    // so binding fails early.
    target.rvDays = Utils.findRequiredViewAsType(source, R.id.rvDays, "field 'rvDays'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCustomWorkoutFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDays = null;
  }
}
