/*
 * Wires an IntervalAdapter.ViewHolder to its row. The constructor looks up the work, rest and
 * rounds texts and the selection tick and stores them, and unbind clears them.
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
 * Binds the views of an IntervalAdapter row (item_interval). Each lookup throws if the id is
 * absent or has another view type.
 */
public class IntervalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; kept for unbind.
   */
  private IntervalAdapter.ViewHolder target;

  @UiThread
  public IntervalAdapter$ViewHolder_ViewBinding(IntervalAdapter.ViewHolder target, View source) {
    this.target = target;

    // The layout ids differ from the field names: tvIntervalWork fills tvWorkTime, tvIntervalRest
    // fills tvRestTime and tvIntervalRounds fills tvRound. The quoted text names the field in the
    // failure message.
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvIntervalWork, "field 'tvWorkTime'", TextView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tvIntervalRest, "field 'tvRestTime'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvIntervalRounds, "field 'tvRound'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntervalAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's hold on the row views.
    target.tvWorkTime = null;
    target.tvRestTime = null;
    target.tvRound = null;
    target.ivSelected = null;
  }
}
