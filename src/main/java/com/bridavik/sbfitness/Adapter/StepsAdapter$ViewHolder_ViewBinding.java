/*
 * Connects a StepsAdapter.ViewHolder to the one TextView of its row. The holder's constructor
 * reaches this class through ButterKnife.bind. unbind drops both the stored holder and the
 * holder's view field.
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
 * Binds the text of a StepsAdapter row (item_exercise_step). The lookup throws if the id is absent
 * or is not a TextView.
 */
public class StepsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private StepsAdapter.ViewHolder target;

  @UiThread
  public StepsAdapter$ViewHolder_ViewBinding(StepsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the holder's reference to the row's TextView.
    target.tvStep = null;
  }
}
