/*
 * Wires a NavAdapter.ViewHolder to its row. The constructor finds the root layout, the icon and
 * the name and stores them in the holder, and unbind clears them.
 */
package com.bridavik.sbfitness.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bridavik.sbfitness.R;

/**
 * Fills llNavRoot, ivNavIcon and tvNavName of NavAdapter.ViewHolder. Each view is required, and a
 * missing or wrongly typed view throws at bind time.
 */
public class NavAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept for unbind; it is null once cleared.
   */
  private NavAdapter.ViewHolder target;

  @UiThread
  public NavAdapter$ViewHolder_ViewBinding(NavAdapter.ViewHolder target, View source) {
    this.target = target;

    // The root must be a LinearLayout for the typed lookup to pass, and NavAdapter sets the
    // selected state on it.
    target.llNavRoot = Utils.findRequiredViewAsType(source, R.id.llNavRoot, "field 'llNavRoot'", LinearLayout.class);
    target.ivNavIcon = Utils.findRequiredViewAsType(source, R.id.ivNavIcon, "field 'ivNavIcon'", ImageView.class);
    target.tvNavName = Utils.findRequiredViewAsType(source, R.id.tvNavName, "field 'tvNavName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNavRoot = null;
    target.ivNavIcon = null;
    target.tvNavName = null;
  }
}
