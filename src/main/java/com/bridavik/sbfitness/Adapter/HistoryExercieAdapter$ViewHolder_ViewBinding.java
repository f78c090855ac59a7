/*
 * Wires a HistoryExercieAdapter.ViewHolder to its row. The constructor finds the round image and
 * the name text in the row and stores them in the holder, and unbind clears them.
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
 * Fills civHistory and tvHistoryName of HistoryExercieAdapter.ViewHolder. Each view is required,
 * and a missing or wrongly typed view throws at bind time.
 */
public class HistoryExercieAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind; it is null after the first unbind.
   */
  private HistoryExercieAdapter.ViewHolder target;

  @UiThread
  public HistoryExercieAdapter$ViewHolder_ViewBinding(HistoryExercieAdapter.ViewHolder target, View source) {
    this.target = target;

    // The round image must be a CircleImageView, not just any ImageView, or the typed lookup
    // throws.
    target.civHistory = Utils.findRequiredViewAsType(source, R.id.civHistory, "field 'civHistory'", CircleImageView.class);
    target.tvHistoryName = Utils.findRequiredViewAsType(source, R.id.tvHistoryName, "field 'tvHistoryName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryExercieAdapter.ViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHistory = null;
    target.tvHistoryName = null;
  }
}
