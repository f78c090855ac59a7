/*
 * Binds a sound row's name text, active-dot image and root layout to the fields of a
 * SoundAdapter.ViewHolder, and clears them on unbind. Each lookup is required and typed, so a
 * missing id or a wrong view type throws while the binding is built.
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

public class SoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SoundAdapter.ViewHolder target;

  @UiThread
  public SoundAdapter$ViewHolder_ViewBinding(SoundAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSoundName = Utils.findRequiredViewAsType(source, R.id.tvSoundName, "field 'tvSoundName'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.ivDot, "field 'ivDot'", ImageView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundAdapter.ViewHolder target = this.target;
    // Unbinding twice throws; target is nulled first, so the binding no longer holds the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoundName = null;
    target.ivDot = null;
    target.llRoot = null;
  }
}
