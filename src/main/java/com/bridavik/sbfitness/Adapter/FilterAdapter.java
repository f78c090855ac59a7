/*
 * Serves the ListView of the blog filter dialog from a tag list and a selected tag name, both
 * given at construction. getView reuses rows through the view's tag slot and sets the name and the
 * tick for each position. selectedTag is fixed at construction and has no setter here.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.BlogBean;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * The blog's tags for the filter dialog's ListView, in the order of the list passed in, so that a
 * row's position is the tag's index there. The tag equal to selectedTag (ignoring case) carries a
 * tick. Taps are handled by the ListView's item listener, which marks the tapped row selected.
 */
public class FilterAdapter extends BaseAdapter {
    Activity activity;
    private List<BlogBean.TagsBean> tags;
    /**
     * Compared to each tag title, ignoring case; null puts a tick on no row.
     */
    private String selectedTag;

    public FilterAdapter(Activity activity, List<BlogBean.TagsBean> tags, String selectedTag) {
        this.activity = activity;
        this.tags = tags;
        this.selectedTag = selectedTag;
    }

    @Override
    public int getCount() {
        // A response without tags gives an empty list.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public BlogBean.TagsBean getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it stays valid only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when the ListView has none to recycle. Its holder rides in
        // the view's tag, so later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.filter_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTagName.setText(tags.get(position).getTag_title());
        if (selectedTag != null && selectedTag.equalsIgnoreCase(tags.get(position).getTag_title())) {
            holder.ivTagTick.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may still show a tick, so both branches set it. INVISIBLE rather than
            // GONE keeps the tick's space, so the names stay aligned.
            holder.ivTagTick.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTagName)
        TextView tvTagName;
        @BindView(R.id.ivTagTick)
        ImageView ivTagTick;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
