/*
 * Connects a PurchasePlanAdapter.ViewHolder to the views of its row. The holder's constructor
 * reaches this class through ButterKnife.bind. The constructor then copies the two found views
 * into the holder's fields, and unbind later sets those fields back to null.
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
 * Fills ivPlanPart and tvPlanPart of PurchasePlanAdapter.ViewHolder. Each view is required, and a
 * missing or wrongly typed view throws at bind time.
 */
public class PurchasePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private PurchasePlanAdapter.ViewHolder target;

  @UiThread
  public PurchasePlanAdapter$ViewHolder_ViewBinding(PurchasePlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPlanPart = Utils.findRequiredViewAsType(source, R.id.ivPlanPart, "field 'ivPlanPart'", ImageView.class);
    target.tvPlanPart = Utils.findRequiredViewAsType(source, R.id.tvPlanPart, "field 'tvPlanPart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasePlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so a second call stops at the check above and throws instead
    // of clearing twice.
    this.target = null;

    target.ivPlanPart = null;
    target.tvPlanPart = null;
  }
}
