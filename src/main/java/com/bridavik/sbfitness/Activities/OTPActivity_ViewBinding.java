/*
 * Connects OTPActivity to its layout. lineField, tvResend and tvOtp go into the activity's fields,
 * while tvResend, btSubmit and ivClose get debounced listeners that all forward to onViewClicked.
 * The one-argument constructor looks in the window's decor view, so the content must be set first,
 * and unbind() must follow exactly one successful bind.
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
import com.poovam.pinedittextfield.LinePinField;

/**
 * Binds the code field, the resend link and the submit and close buttons for OTPActivity. unbind()
 * releases them and may run only once.
 */
public class OTPActivity_ViewBinding implements Unbinder {
  private OTPActivity target;

  private View tvResendView;
  private View btSubmitView;
  private View ivCloseView;

  @UiThread
  public OTPActivity_ViewBinding(OTPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OTPActivity_ViewBinding(final OTPActivity target, View source) {
    this.target = target;

    View view;
    target.lineField = Utils.findRequiredViewAsType(source, R.id.lineField, "field 'lineField'", LinePinField.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    tvResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked receives the tapped view and has to branch on its id, because the same
        // handler serves all three views.
        target.onViewClicked(p0);
      }
    });
    target.tvOtp = Utils.findRequiredViewAsType(source, R.id.tvOtp, "field 'tvOtp'", TextView.class);
    // btSubmit and ivClose are looked up only to attach a listener, since the activity has no
    // field for them; so unbind() clears three fields but also three listeners.
    view = Utils.findRequiredView(source, R.id.btSubmit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    ivCloseView = view;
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
    OTPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineField = null;
    target.tvResend = null;
    target.tvOtp = null;

    // The listeners come off through the views this binding kept, because the activity never held
    // btSubmit or ivClose.
    tvResendView.setOnClickListener(null);
    tvResendView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
