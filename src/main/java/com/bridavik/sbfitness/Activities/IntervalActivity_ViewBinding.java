/*
 * Binds IntervalActivity's view fields to views looked up by id under a root view, and sends
 * clicks on the three row containers to the activity's onViewClicked. The constructor must run
 * after the activity's content view is set, because every lookup is required and fails when an id
 * is missing. unbind undoes both steps by clearing the activity's fields and removing the
 * listeners, and it may be called only once.
 */
package com.bridavik.sbfitness.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

public class IntervalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and later uses that null to detect a second call.
   */
  private IntervalActivity target;

  /**
   * The three clickable views are held here so that unbind can still remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View llWorkTimeView;
  private View llRestTimeView;
  private View llRoundsView;

  @UiThread
  public IntervalActivity_ViewBinding(IntervalActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntervalActivity_ViewBinding(final IntervalActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llWorkTime, "field 'llWorkTime' and method 'onViewClicked'");
    target.llWorkTime = Utils.castView(view, R.id.llWorkTime, "field 'llWorkTime'", LinearLayout.class);
    llWorkTimeView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRestTime, "field 'llRestTime' and method 'onViewClicked'");
    target.llRestTime = Utils.castView(view, R.id.llRestTime, "field 'llRestTime'", LinearLayout.class);
    llRestTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRounds, "field 'llRounds' and method 'onViewClicked'");
    target.llRounds = Utils.castView(view, R.id.llRounds, "field 'llRounds'", LinearLayout.class);
    llRoundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWorkouts = Utils.findRequiredViewAsType(source, R.id.tvWorkouts, "field 'tvWorkouts'", TextView.class);
    target.rvWorkouts = Utils.findRequiredViewAsType(source, R.id.rvWorkouts, "field 'rvWorkouts'", RecyclerView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tvRestTime, "field 'tvRestTime'", TextView.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tvRound, "field 'tvRound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntervalActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.llWorkTime = null;
    target.llRestTime = null;
    target.llRounds = null;
    target.tvWorkouts = null;
    target.rvWorkouts = null;
    target.tvWorkTime = null;
    target.tvRestTime = null;
    target.tvRound = null;

    // Uses this object's own references because the matching target fields were already cleared
    // above.
    llWorkTimeView.setOnClickListener(null);
    llWorkTimeView = null;
    llRestTimeView.setOnClickListener(null);
    llRestTimeView = null;
    llRoundsView.setOnClickListener(null);
    llRoundsView = null;
  }
}
