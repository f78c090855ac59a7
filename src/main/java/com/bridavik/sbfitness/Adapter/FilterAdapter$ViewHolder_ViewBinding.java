/*
 * Wires a FilterAdapter.ViewHolder to its row. The constructor finds the tag name and the tick in
 * the row and stores them, and unbind clears them again.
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
 * Fills tvTagName and ivTagTick of FilterAdapter.ViewHolder. Each view is required, and a missing
 * or wrongly typed view throws at bind time.
 */
public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind clears it, which is how a second unbind is caught.
   */
  private FilterAdapter.ViewHolder target;

  @UiThread
  public FilterAdapter$ViewHolder_ViewBinding(FilterAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the failure message.
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.ivTagTick = Utils.findRequiredViewAsType(source, R.id.ivTagTick, "field 'ivTagTick'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    // A repeated unbind fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.ivTagTick = null;
  }
}
