/*
 * Wires LoginActivity to its layout. Each constructor looks up required views by id, stores them
 * in the activity's fields and gives the clickable ones a debounced listener that forwards to
 * onViewClicked. The one-argument constructor searches the window's decor view, so it must run
 * after the activity has set its content. unbind() reverses this work: it nulls the activity's
 * fields and detaches the seven listeners, and the target field records whether the binding is
 * still live.
 */
package com.bridavik.sbfitness.Activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;
import com.facebook.login.widget.LoginButton;

/**
 * Binds the login form and its buttons for LoginActivity. unbind() releases them and may run only
 * once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The seven clickable views are kept here, not read back from the activity, because unbind()
   * nulls the activity's fields before it detaches their listeners.
   */
  private View tvForgotView;
  private View btSubmitView;
  private View tvSignUpView;
  private View llFacebookView;
  private View llGoogleView;
  private View tvLanguageView;
  private View btGuestView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view covers the whole window; before setContentView the ids are absent and the
    // first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field if the id is
    // missing or the view has another class, so a layout change fails at bind time rather than
    // later on a null.
    target.ivFit = Utils.findRequiredViewAsType(source, R.id.ivFit, "field 'ivFit'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.llUserName = Utils.findRequiredViewAsType(source, R.id.llUserName, "field 'llUserName'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // For views that are both a field and a click target, lookup and cast are separate steps, so
    // the same view can also be stored locally and given a listener; the description string only
    // feeds the error message.
    view = Utils.findRequiredView(source, R.id.tvForgot, "field 'tvForgot' and method 'onViewClicked'");
    target.tvForgot = Utils.castView(view, R.id.tvForgot, "field 'tvForgot'", TextView.class);
    tvForgotView = view;
    // The debouncing listener drops a click on any debounced view that arrives before the main
    // thread has re-enabled clicks, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven views share this one handler, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.btSubmit, "field 'btSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSignUp, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFacebook, "field 'llFacebook' and method 'onViewClicked'");
    target.llFacebook = Utils.castView(view, R.id.llFacebook, "field 'llFacebook'", LinearLayout.class);
    llFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llGoogle, "field 'llGoogle' and method 'onViewClicked'");
    target.llGoogle = Utils.castView(view, R.id.llGoogle, "field 'llGoogle'", LinearLayout.class);
    llGoogleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLanguage, "field 'tvLanguage' and method 'onViewClicked'");
    target.tvLanguage = Utils.castView(view, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    tvLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGuest, "field 'btGuest' and method 'onViewClicked'");
    target.btGuest = Utils.castView(view, R.id.btGuest, "field 'btGuest'", Button.class);
    btGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSign and loginButton get no listener here, but the lookup still requires both in the
    // layout.
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, so a second call throws instead of nulling fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFit = null;
    target.etUserName = null;
    target.llUserName = null;
    target.etPassword = null;
    target.tvForgot = null;
    target.btSubmit = null;
    target.tvSignUp = null;
    target.llFacebook = null;
    target.llGoogle = null;
    target.tvLanguage = null;
    target.btGuest = null;
    target.tvSign = null;
    target.loginButton = null;

    // Detaching each listener lets the view drop the anonymous listener, which holds a reference
    // to the activity.
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    llFacebookView.setOnClickListener(null);
    llFacebookView = null;
    llGoogleView.setOnClickListener(null);
    llGoogleView = null;
    tvLanguageView.setOnClickListener(null);
    tvLanguageView = null;
    btGuestView.setOnClickListener(null);
    btGuestView = null;
  }
}
