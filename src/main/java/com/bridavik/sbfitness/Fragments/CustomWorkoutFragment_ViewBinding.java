/*
 * Binds CustomWorkoutFragment.rvDays to the R.id.rvDays view in the constructor and clears it in
 * unbind; ButterKnife.bind in the fragment returns this object.
 */
package com.bridavik.sbfitness.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class CustomWorkoutFragment_ViewBinding implements Unbinder {
  private CustomWorkoutFragment target;

  @UiThread
  public CustomWorkoutFragment_ViewBinding(CustomWorkoutFragment target, View source) {
    this.target = target;

    target.rvDays = Utils.findRequiredViewAsType(source, R.id.rvDays, "field 'rvDays'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWorkoutFragment target = this.target;
    // unbind works only once: target is cleared, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDays = null;
  }
}
