/*
 * Lists workouts as rows, each showing the workout's duration text and a round picture loaded with
 * Glide. Tapping a row starts WorkoutDayWiseActivity and passes that workout's id, title and raw
 * value as extras.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.WorkoutDayWiseActivity;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WorkoutWeekAdapter extends RecyclerView.Adapter<WorkoutWeekAdapter.ViewHolder> {

    private List<Workouts> modelWorkout;
    Activity activity;

    public WorkoutWeekAdapter(Activity activity, List<Workouts> modelWorkout) {
        this.activity = activity;
        this.modelWorkout = modelWorkout;
    }

    @Override
    public @NonNull
    WorkoutWeekAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkoutWeekAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(modelWorkout.get(position).getWorkout_duration());
        // The picture address is the body image base from Constants with the workout's image name
        // appended directly; no separator is added here.
        Glide.with(activity).load(Constants.imageBaseURLBODY + modelWorkout.get(position).getWorkout_image()).into(holder.civ);
        // A new listener is set on each bind and replaces the one a recycled row held. It reads
        // the item at the position fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, WorkoutDayWiseActivity.class).putExtra("workout_id", modelWorkout.get(position).getWorkout_id()).putExtra("workout_title", modelWorkout.get(position).getWorkout_title()).putExtra("raw", modelWorkout.get(position).getRaw()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor, which the adapter holds
        // by reference.
        return modelWorkout.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvname)
        TextView textView;
        @BindView(R.id.civ)
        CircleImageView civ;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
