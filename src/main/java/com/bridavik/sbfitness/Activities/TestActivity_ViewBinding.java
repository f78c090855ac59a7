/*
 * Connects TestActivity to its layout. tvTimeE and tvTimeS go into the activity's fields, while
 * btNew and btNormal are looked up only to attach debounced listeners that forward to
 * onViewClicked. unbind() nulls the two fields, detaches both listeners and marks the binding as
 * used.
 */
package com.bridavik.sbfitness.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

/**
 * Binds the two timing labels and the two download buttons for TestActivity. unbind() releases
 * them and may run only once.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View btNewView;
  private View btNormalView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Works only after setContentView, since the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.tvTimeE = Utils.findRequiredViewAsType(source, R.id.tvTimeE, "field 'tvTimeE'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tvTimeS, "field 'tvTimeS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btNew, "method 'onViewClicked'");
    btNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so it must branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNormal, "method 'onViewClicked'");
    btNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimeE = null;
    target.tvTimeS = null;

    // The buttons are reached through this binding's own fields, because the activity holds no
    // reference to them.
    btNewView.setOnClickListener(null);
    btNewView = null;
    btNormalView.setOnClickListener(null);
    btNormalView = null;
  }
}
