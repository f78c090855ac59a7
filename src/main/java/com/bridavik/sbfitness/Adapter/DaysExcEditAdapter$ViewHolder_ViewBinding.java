/*
 * Looks up the five views of a DaysExcEditAdapter row, among them the round image and the root
 * layout, and assigns them to the holder's fields. unbind sets the fields back to null. It can run
 * only once, because target is cleared first and checked on every call.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DaysExcEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaysExcEditAdapter.ViewHolder target;

  @UiThread
  public DaysExcEditAdapter$ViewHolder_ViewBinding(DaysExcEditAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type raises an exception that names the field.
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // vv is looked up without a type check because the field is a plain View.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysExcEditAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tvname = null;
    target.ivArrow = null;
    target.vv = null;
    target.clRoot = null;
  }
}
