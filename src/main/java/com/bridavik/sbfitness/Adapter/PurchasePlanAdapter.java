/*
 * Turns a caller-supplied list of BodyParts into RecyclerView cards. onCreateViewHolder inflates
 * purchase_plan_item_layout, and the ViewHolder constructor binds the card's two views through
 * ButterKnife. onBindViewHolder then fills them for one position. The adapter stores the caller's
 * list reference and reads it by position on every bind and count.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The purchase screen's horizontal strip of body-part cards (image and title), showing what a plan
 * opens. The cards are not clickable.
 */
public class PurchasePlanAdapter extends RecyclerView.Adapter<PurchasePlanAdapter.ViewHolder> {
    /**
     * Passed to Glide.with, so image loads are tied to this activity's lifecycle.
     */
    Activity activity;
    /**
     * getItemCount returns its size, so it must not be null when the RecyclerView first lays out.
     */
    private List<BodyParts> bodyParts;

    public PurchasePlanAdapter(Activity activity, List<BodyParts> bodyParts) {
        this.activity = activity;
        this.bodyParts = bodyParts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_plan_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvPlanPart.setText(bodyParts.get(position).getBodypart_title());
        // The URL is Constants.imageBaseURLBODY with the part's image name appended and no
        // separator added. For a name "a.jpg" the load is imageBaseURLBODY + "a.jpg".
        // centerCropTransform fills the card and crops any overflow.
        Glide.with(activity).load(Constants.imageBaseURLBODY + bodyParts.get(position).getBodypart_image()).apply(RequestOptions.centerCropTransform()).into(holder.ivPlanPart);
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPlanPart)
        ImageView ivPlanPart;
        @BindView(R.id.tvPlanPart)
        TextView tvPlanPart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per inflated row. A recycled holder keeps its bound views, so later binds
            // only reset the text and the image.
            ButterKnife.bind(this, itemView);
        }
    }
}
