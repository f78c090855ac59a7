/*
 * Shows one row per ModelDayWise.Days entry, each with an exercise title and a round image.
 * onCreateViewHolder inflates item_workout_exercise, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills them from the caller's list. The adapter sets no click
 * listener on its rows.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.ModelDayWise;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * The exercises of one day of a workout plan: title and image. Taps are handled by the caller's
 * RecyclerTouchListener (WorkoutDaysAdapter).
 */
public class WorkoutExcriseAdapter extends RecyclerView.Adapter<WorkoutExcriseAdapter.ViewHolder> {
    /**
     * Passed to Glide.with, so image loads follow this activity's lifecycle.
     */
    Activity activity;
    /**
     * The caller's list, one row per entry, read by position and by size.
     */
    private List<ModelDayWise.Days> days;

    public WorkoutExcriseAdapter(Activity activity, List<ModelDayWise.Days> days) {
        this.activity = activity;
        this.days = days;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_exercise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvname.setText(days.get(position).getExercise_title());
        // Exercise images use Constants.imageBaseURL, not the imageBaseURLBODY prefix of the plan
        // and body-part adapters. The image name is appended with no separator added.
        Glide.with(activity).load(Constants.imageBaseURL + days.get(position).getExercise_image()).into(holder.civ);
    }

    @Override
    public int getItemCount() {
        // Size of the caller's list.
        return days.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvname)
        TextView tvname;
        @BindView(R.id.civ)
        CircleImageView civ;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
