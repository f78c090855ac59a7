/*
 * Runs when BlogAdapter.ViewHolder calls ButterKnife.bind, and fills the holder's four fields from
 * the inflated blog_item_layout row. There are no click listeners here; BlogAdapter attaches them
 * in onBindViewHolder. unbind() nulls the fields and cannot run twice.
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

/**
 * Fills tvBlogTitle, tvBlogTag, tvBlogDate and ivBlogImage of BlogAdapter.ViewHolder. Each view is
 * required, and a missing or wrongly typed view throws at bind time.
 */
public class BlogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogAdapter.ViewHolder target;

  @UiThread
  public BlogAdapter$ViewHolder_ViewBinding(BlogAdapter.ViewHolder target, View source) {
    // source is the row's root, so the ids must be in the item layout and not in the screen that
    // holds the list.
    this.target = target;

    target.tvBlogTitle = Utils.findRequiredViewAsType(source, R.id.tvBlogTitle, "field 'tvBlogTitle'", TextView.class);
    target.tvBlogTag = Utils.findRequiredViewAsType(source, R.id.tvBlogTag, "field 'tvBlogTag'", TextView.class);
    target.tvBlogDate = Utils.findRequiredViewAsType(source, R.id.tvBlogDate, "field 'tvBlogDate'", TextView.class);
    target.ivBlogImage = Utils.findRequiredViewAsType(source, R.id.ivBlogImage, "field 'ivBlogImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlogTitle = null;
    target.tvBlogTag = null;
    target.tvBlogDate = null;
    target.ivBlogImage = null;
  }
}
