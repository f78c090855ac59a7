/*
 * Binds an exercise row's circular image, title, arrow icon, divider view and root layout to a
 * SubExcercisesAdapter.ViewHolder, and clears them on unbind. Every lookup is required, so a
 * layout missing any of these ids throws while the binding is built.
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

public class SubExcercisesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubExcercisesAdapter.ViewHolder target;

  @UiThread
  public SubExcercisesAdapter$ViewHolder_ViewBinding(SubExcercisesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'tvname'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    // vv is fetched without a type cast because the holder declares it as a plain View.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubExcercisesAdapter.ViewHolder target = this.target;
    // A second unbind throws; target is nulled before the fields, so the holder is released first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ = null;
    target.tvname = null;
    target.ivArrow = null;
    target.vv = null;
    target.clRoot = null;
  }
}
