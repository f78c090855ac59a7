/*
 * Binds the workout-details screen's views into fields of its activity and sends clicks on the
 * back image and the exercise-count text to the activity's onViewClicked. The constructor looks up
 * each view by id under the source view and fails at once if an id is missing or the view has the
 * wrong type. unbind later nulls those fields and removes both click listeners, and it may run
 * only once for each binding.
 */
package com.bridavik.sbfitness.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class WorkoutDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private WorkoutDetailsActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can still reach them to detach
   * listeners after the activity's fields are nulled.
   */
  private View ivbackView;

  private View tvExcCountView;

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(WorkoutDetailsActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutDetailsActivity_ViewBinding(final WorkoutDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivback, "field 'ivback' and method 'onViewClicked'");
    target.ivback = Utils.castView(view, R.id.ivback, "field 'ivback'", ImageView.class);
    ivbackView = view;
    // Both click handlers call the same onViewClicked, which has to tell ivback and tvExcCount apart
    // by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener ignores a click that follows closely on another, so a quick double
      // tap does not run onViewClicked twice.
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivExc = Utils.findRequiredViewAsType(source, R.id.ivExc, "field 'ivExc'", ImageView.class);
    target.tvTitleExc = Utils.findRequiredViewAsType(source, R.id.tvTitleExc, "field 'tvTitleExc'", TextView.class);
    target.tvExcMsg = Utils.findRequiredViewAsType(source, R.id.tvExcMsg, "field 'tvExcMsg'", TextView.class);
    target.tvExcCount = Utils.findRequiredViewAsType(source, R.id.tvExcCount, "field 'tvExcCount'", TextView.class);
    target.rvExcs = Utils.findRequiredViewAsType(source, R.id.rvExcs, "field 'rvExcs'", RecyclerView.class);
    // tvExcCount is bound above as a field; its click is wired here. The view is kept only so unbind
    // can clear its listener.
    view = Utils.findRequiredView(source, R.id.tvExcCount, "method 'onViewClicked'");
    tvExcCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled first, so a second unbind throws instead of
    // touching a released activity.
    WorkoutDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivback = null;
    target.ivExc = null;
    target.tvTitleExc = null;
    target.tvExcMsg = null;
    target.tvExcCount = null;
    target.rvExcs = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    ivbackView.setOnClickListener(null);
    ivbackView = null;
    tvExcCountView.setOnClickListener(null);
    tvExcCountView = null;
  }
}
