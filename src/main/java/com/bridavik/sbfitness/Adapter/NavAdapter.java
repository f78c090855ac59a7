/*
 * Shows ModelNavItems from the given list, one row each in list order, with the item's icon
 * resource, name and selected flag. The adapter keeps no state beyond the list. Whoever changes an
 * item's selected flag must therefore notify the adapter for the highlight to move.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.ModelNavItems;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * The drawer's items: icon and name, with the selected item highlighted. Taps are not handled
 * here; the host's RecyclerTouchListener on the list routes them by the item's name and marks the
 * tapped item selected.
 */
public class NavAdapter extends RecyclerView.Adapter<NavAdapter.ViewHolder> {
    /**
     * Shared with the caller, so in-place changes to its items show on the next bind.
     */
    List<ModelNavItems> navItems;

    public NavAdapter(Activity activity, List<ModelNavItems> navItems) {
        this.navItems = navItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getIcon must yield a drawable resource id, since setImageResource loads by id.
        holder.ivNavIcon.setImageResource(navItems.get(position).getIcon());
        holder.tvNavName.setText(navItems.get(position).getName());
        // The selected state reaches the row's children too, so the background and the text
        // colour (both state lists) follow it. Recycled rows are reset by the same call.
        holder.llNavRoot.setSelected(navItems.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        return navItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llNavRoot)
        LinearLayout llNavRoot;
        @BindView(R.id.ivNavIcon)
        ImageView ivNavIcon;
        @BindView(R.id.tvNavName)
        TextView tvNavName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
