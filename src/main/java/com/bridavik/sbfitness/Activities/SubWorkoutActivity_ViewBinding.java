/*
 * Wires SubWorkoutActivity's views. It assigns the rvValues RecyclerView to the target's field and
 * routes ivback clicks to target.action, and unbind undoes both.
 */
package com.bridavik.sbfitness.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class SubWorkoutActivity_ViewBinding implements Unbinder {
  private SubWorkoutActivity target;

  private View ivBackView;

  @UiThread
  public SubWorkoutActivity_ViewBinding(SubWorkoutActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubWorkoutActivity_ViewBinding(final SubWorkoutActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvValues, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivback, "method 'action'");
    ivBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a rapid
    // double tap on back calls action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubWorkoutActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
