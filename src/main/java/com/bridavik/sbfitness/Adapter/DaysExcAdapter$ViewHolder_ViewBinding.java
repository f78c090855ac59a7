/*
 * Finds the four views of one DaysExcAdapter row and stores them in the holder's fields, then sets
 * those fields back to null on unbind. The constructor has to run before unbind, and unbind works
 * only once: a second call finds target already null and throws.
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

public class DaysExcAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DaysExcAdapter.ViewHolder target;

  @UiThread
  public DaysExcAdapter$ViewHolder_ViewBinding(DaysExcAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row layout lacks an id, or the view is of another type, the lookup throws an
    // exception that names the field.
    target.ivRemove = Utils.findRequiredViewAsType(source, R.id.ivRemove, "field 'ivRemove'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.ivPen = Utils.findRequiredViewAsType(source, R.id.ivPen, "field 'ivPen'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaysExcAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    // After this the holder no longer points at any of the row's views.
    target.ivRemove = null;
    target.ivArrow = null;
    target.ivPen = null;
    target.tvTitle = null;
  }
}
