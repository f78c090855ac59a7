/*
 * Shows a page of blog posts in a RecyclerView and lets the screen narrow them by tag through
 * getFilter(). blogList stays whole, while filteredList is what the rows show; the filter replaces
 * filteredList and calls notifyDataSetChanged. Row positions therefore always index filteredList,
 * never blogList. Each bound row carries its own post into its click handler, which passes that
 * post's fields as extras to BlogDetailActivity.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.BlogDetailActivity;
import com.bridavik.sbfitness.ApiModel.BlogBean;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per post of the loaded page: title, tag, date and image. The filter keeps the posts
 * whose tag title equals the given one (ignoring case); an empty tag shows the whole page again.
 * Tapping a row opens the post in BlogDetailActivity.
 */
public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.ViewHolder> implements Filterable {
    /**
     * Used for Glide requests and to start the detail screen.
     */
    Activity activity;
    private List<BlogBean.ResultBean> blogList;
    // What the rows show: blogList itself, or the posts of blogList that pass the tag filter
    private List<BlogBean.ResultBean> filteredList;

    public BlogAdapter(Activity activity, List<BlogBean.ResultBean> blogList) {
        this.activity = activity;
        this.blogList = blogList;
        // Both fields start as the same list, so the first draw shows every post without running
        // the filter.
        this.filteredList = blogList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blog_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes filteredList; reading blogList here would show the wrong post once a
        // filter is active.
        final BlogBean.ResultBean bean = filteredList.get(position);
        holder.tvBlogTitle.setText(bean.getPost_title());
        holder.tvBlogTag.setText(bean.getTag_title());
        holder.tvBlogDate.setText(bean.getPost_date());
        // Glide.with(activity) ties the load to the activity's lifecycle; the URL is
        // Constants.imageBaseURLBODY followed by the post's image name, center-cropped into the
        // view.
        Glide.with(activity).load(Constants.imageBaseURLBODY + bean.getPost_image()).apply(RequestOptions.centerCropTransform()).into(holder.ivBlogImage);

        // bean is final and captured, so a tap opens the post this row showed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image goes as its file name only; BlogDetailActivity adds the base URL.
                activity.startActivity(new Intent(activity, BlogDetailActivity.class)
                        .putExtra("iTitle", bean.getPost_title())
                        .putExtra("iTagTitle", bean.getTag_title())
                        .putExtra("iDes", bean.getPost_description())
                        .putExtra("iDate", bean.getPost_date())
                        .putExtra("iImage", bean.getPost_image()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the filter's worker thread and only reads blogList.
                String tag = constraint == null ? "" : constraint.toString().trim();
                List<BlogBean.ResultBean> result;
                // A null constraint becomes empty and spaces are trimmed, so null and blank input
                // both restore the full page; for " Yoga " the loop keeps posts tagged "yoga" or
                // "YOGA".
                if (tag.isEmpty()) {
                    result = blogList;
                } else {
                    result = new ArrayList<>();
                    for (BlogBean.ResultBean bean : blogList) {
                        // equalsIgnoreCase returns false for a null tag title, so untagged posts
                        // never match a non-empty tag.
                        if (tag.equalsIgnoreCase(bean.getTag_title())) {
                            result.add(bean);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // The result is a new list, except when the tag is empty; then it is blogList
                // itself.
                filterResults.values = result;
                filterResults.count = result.size();
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Back on the main thread.
                filteredList = (List<BlogBean.ResultBean>) results.values;
                // notifyDataSetChanged redraws every row, because the old and new lists have no
                // position mapping between them.
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBlogTitle)
        TextView tvBlogTitle;
        @BindView(R.id.tvBlogTag)
        TextView tvBlogTag;
        @BindView(R.id.tvBlogDate)
        TextView tvBlogDate;
        @BindView(R.id.ivBlogImage)
        ImageView ivBlogImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four fields through BlogAdapter$ViewHolder_ViewBinding,
            // which throws if blog_item_layout lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
