/*
 * Binds the four views of a custom-workout list row into fields of its ViewHolder by id.
 * Construction fails at once if any id is missing from the row layout or the view has the wrong
 * type. unbind clears those fields and the holder reference, and it throws if called a second
 * time.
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

public class CusWorkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CusWorkAdapter.ViewHolder target;

  @UiThread
  public CusWorkAdapter$ViewHolder_ViewBinding(CusWorkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivPen = Utils.findRequiredViewAsType(source, R.id.ivPen, "field 'ivPen'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CusWorkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRemove = null;
    target.ivArrow = null;
    target.ivPen = null;
    target.tvTitle = null;
  }
}
