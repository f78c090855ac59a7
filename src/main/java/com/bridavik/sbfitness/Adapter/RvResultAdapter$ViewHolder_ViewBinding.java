/*
 * Binds the views of one result row to the fields of an RvResultAdapter.ViewHolder and clears them
 * again. The constructor looks up each view by id under the row's root view and casts it to the
 * field's type. unbind releases the fields and works only once.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class RvResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row's holder until unbind; null here means the bindings were already cleared.
   */
  private RvResultAdapter.ViewHolder target;

  @UiThread
  public RvResultAdapter$ViewHolder_ViewBinding(RvResultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view has another type,
    // construction throws, and the quoted field name appears in the message. The et* fields are
    // bound as TextView, matching their declared type in the holder.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tvRepeat, "field 'tvRepeat'", TextView.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.etWeight, "field 'etWeight'", TextView.class);
    target.etRepeat = Utils.findRequiredViewAsType(source, R.id.etRepeat, "field 'etRepeat'", TextView.class);
    target.etWeight2 = Utils.findRequiredViewAsType(source, R.id.etWeight2, "field 'etWeight2'", TextView.class);
    target.etRepeat2 = Utils.findRequiredViewAsType(source, R.id.etRepeat2, "field 'etRepeat2'", TextView.class);
    target.etWeight3 = Utils.findRequiredViewAsType(source, R.id.etWeight3, "field 'etWeight3'", TextView.class);
    target.etRepeat3 = Utils.findRequiredViewAsType(source, R.id.etRepeat3, "field 'etRepeat3'", TextView.class);
    target.etWeight4 = Utils.findRequiredViewAsType(source, R.id.etWeight4, "field 'etWeight4'", TextView.class);
    target.etRepeat4 = Utils.findRequiredViewAsType(source, R.id.etRepeat4, "field 'etRepeat4'", TextView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.hrView = Utils.findRequiredViewAsType(source, R.id.hrView, "field 'hrView'", HorizontalScrollView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tvRemove, "field 'tvRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvResultAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops holding the
    // holder even if a later step fails.
    this.target = null;

    target.tvDate = null;
    target.tvWeight = null;
    target.tvRepeat = null;
    target.etWeight = null;
    target.etRepeat = null;
    target.etWeight2 = null;
    target.etRepeat2 = null;
    target.etWeight3 = null;
    target.etRepeat3 = null;
    target.etWeight4 = null;
    target.etRepeat4 = null;
    target.clRoot = null;
    target.hrView = null;
    target.tvRemove = null;
  }
}
