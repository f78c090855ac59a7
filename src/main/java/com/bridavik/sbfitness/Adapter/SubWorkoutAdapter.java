/*
 * Shows the workout plans held in the local database as rows. The constructor fetches the list
 * once through CommonFun.initDatabase().dbHelper().getWorkoutPlans(). getItemCount and
 * onBindViewHolder then read only that stored list. The ViewHolder binds its three views through
 * ButterKnife, and each bind fills them from the entry at its position.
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

import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the workout plans stored in the local database (one row per plan title): title, duration
 * and image. It is given only the activity, so it reads its rows itself.
 */
public class SubWorkoutAdapter extends RecyclerView.Adapter<SubWorkoutAdapter.ViewHolder> {
    /**
     * Passed to Glide.with, so image loads follow this activity's lifecycle.
     */
    Activity activity;
    /**
     * Set once in the constructor and never reloaded. Database changes made later do not appear in
     * this adapter.
     */
    private List<Workouts> workouts;

    public SubWorkoutAdapter(Activity activity) {
        this.activity = activity;
        // The query runs on whatever thread constructs the adapter, and its result is kept as-is.
        workouts = CommonFun.initDatabase().dbHelper().getWorkoutPlans();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_workout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(workouts.get(position).getWorkout_title());
        holder.tvDuration.setText(workouts.get(position).getWorkout_duration());
        // Same URL rule as the body-part images: Constants.imageBaseURLBODY with the stored image
        // name appended. No transform is requested here, so the ImageView's own scale type decides
        // the fit.
        Glide.with(activity).load(Constants.imageBaseURLBODY + workouts.get(position).getWorkout_image()).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // Size of the list fetched in the constructor.
        return workouts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDuration)
        TextView tvDuration;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
