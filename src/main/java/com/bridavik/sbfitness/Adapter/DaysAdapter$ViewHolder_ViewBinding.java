/*
 * Runs when DaysAdapter.ViewHolder calls ButterKnife.bind, and stores the day label, day name,
 * nested exercise list and add icon in the holder. The holder's constructor relies on rvExc being
 * set here before it attaches the layout manager and touch helper. unbind() nulls the four fields.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

/**
 * Binds the views of a DaysAdapter row (item_workout_day). Each lookup throws if the id is absent or
 * has another view type.
 */
public class DaysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaysAdapter.ViewHolder target;

  @UiThread
  public DaysAdapter$ViewHolder_ViewBinding(DaysAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the inflated item_workout_day row, so rvExc here is that row's own nested list.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvDayName = Utils.findRequiredViewAsType(source, R.id.tvDayName, "field 'tvDayName'", TextView.class);
    target.rvExc = Utils.findRequiredViewAsType(source, R.id.rvExc, "field 'rvExc'", RecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvDayName = null;
    // The row's touch helper stays attached to rvExc; only the holder's reference is cleared.
    target.rvExc = null;
    target.ivAdd = null;
  }
}
