/*
 * Shows one row per workout plan from a caller-supplied Workouts list and starts
 * WorkoutWeekActivity when a row is tapped. onCreateViewHolder inflates item_workout_plan, and the
 * ViewHolder binds its views through ButterKnife. onBindViewHolder fills the views and attaches
 * the click listener. The click passes the plan's title as the only extra, so the next screen
 * identifies the plan by its title.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.WorkoutWeekActivity;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One row per workout plan (the Workouts rows grouped by title): its title, level and image. A tap
 * opens the plan's weeks, looked up by the title.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.ViewHolder> {
    /**
     * Used for Glide loads and to start the week screen on a tap.
     */
    Activity activity;
    /**
     * The caller's list, read by position on bind and by size for the count.
     */
    private List<Workouts> modelWorkout;

    public WorkoutAdapter(Activity activity, List<Workouts> modelWorkout) {
        this.activity = activity;
        this.modelWorkout = modelWorkout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvTitle.setText(modelWorkout.get(position).getWorkout_title());
        holder.tvLevel.setText(modelWorkout.get(position).getWorkout_level());
        // Constants.imageBaseURLBODY with the stored image name appended, as in the other plan
        // adapters.
        Glide.with(activity).load(Constants.imageBaseURLBODY + modelWorkout.get(position).getWorkout_image()).into(holder.ivImage);
        // A new listener is set on every bind. A recycled row replaces its old listener instead of
        // adding another.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra key is "workout_title", and WorkoutWeekActivity must read that same
                // key. The list is read when the tap happens, not when the row is bound.
                activity.startActivity(new Intent(activity, WorkoutWeekActivity.class).putExtra("workout_title", modelWorkout.get(position).getWorkout_title()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list.
        return modelWorkout.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLevel)
        TextView tvLevel;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
