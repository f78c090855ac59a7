/*
 * Binds the title and circular image of an ExcerciseDialogAdapter row, and clears both on unbind.
 * The textView field is filled from the view with id tvName. Once target is nulled, any further
 * unbind call throws.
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

public class ExcerciseDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExcerciseDialogAdapter.ViewHolder target;

  @UiThread
  public ExcerciseDialogAdapter$ViewHolder_ViewBinding(ExcerciseDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if tvName is absent or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'textView'", TextView.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExcerciseDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.civ = null;
  }
}
