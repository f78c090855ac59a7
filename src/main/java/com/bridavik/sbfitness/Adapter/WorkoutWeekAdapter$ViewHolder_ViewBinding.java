/*
 * Connects a WorkoutWeekAdapter.ViewHolder to its row views. The constructor looks up the name
 * label and the circular image by id and stores them in the holder, failing with an exception if
 * either one is absent or of another type. unbind clears both fields and throws on a second call.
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

public class WorkoutWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkoutWeekAdapter.ViewHolder target;

  @UiThread
  public WorkoutWeekAdapter$ViewHolder_ViewBinding(WorkoutWeekAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tvname, "field 'textView'", TextView.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.civ, "field 'civ'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutWeekAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.civ = null;
  }
}
