/*
 * Wires a WorkoutDaysAdapter.ItemHolder to the views of its row. The constructor finds the day
 * label, the nested exercise list and the root layout by id and stores them in the holder. unbind
 * later sets those fields back to null. unbind must come after construction and only once, because
 * a second call finds no target and throws.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class WorkoutDaysAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WorkoutDaysAdapter.ItemHolder target;

  @UiThread
  public WorkoutDaysAdapter$ItemHolder_ViewBinding(WorkoutDaysAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.rvExe = Utils.findRequiredViewAsType(source, R.id.rvExe, "field 'rvExe'", RecyclerView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDaysAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.rvExe = null;
    target.clRoot = null;
  }
}
