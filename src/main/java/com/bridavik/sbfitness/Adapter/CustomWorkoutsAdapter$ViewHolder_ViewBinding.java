/*
 * Runs when CustomWorkoutsAdapter.ViewHolder calls ButterKnife.bind, and stores the row's title,
 * day count and three icons in the holder's fields. Visibility and click handling are left to the
 * adapter. unbind() nulls the five fields.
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
 * Binds the views of a CustomWorkoutsAdapter row. Each lookup throws if item_custom_workout lacks the id
 * or has another view type there.
 */
public class CustomWorkoutsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomWorkoutsAdapter.ViewHolder target;

  @UiThread
  public CustomWorkoutsAdapter$ViewHolder_ViewBinding(CustomWorkoutsAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the inflated row, so the ids are searched only within that row, never in the whole
    // screen.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.ivPen = Utils.findRequiredViewAsType(source, R.id.ivPen, "field 'ivPen'", ImageView.class);
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWorkoutsAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling only removes the holder's references; the views themselves, and the listeners the
    // adapter set on them, stay on the row.
    target.tvTitle = null;
    target.tvDays = null;
    target.ivPen = null;
    target.ivRemove = null;
    target.ivArrow = null;
  }
}
