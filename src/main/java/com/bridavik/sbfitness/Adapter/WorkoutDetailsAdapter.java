/*
 * Shows a caller-supplied list of ModelWorkoutDetails as rows. onCreateViewHolder inflates
 * item_workout_detail, and the ViewHolder binds the three views through ButterKnife.
 * onBindViewHolder copies the icon, title and value of one entry into them. Only the list is
 * stored.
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

import com.bridavik.sbfitness.ApiModel.ModelWorkoutDetails;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * The detail rows of a workout: an icon (a drawable resource), a title and its value.
 */
public class WorkoutDetailsAdapter extends RecyclerView.Adapter<WorkoutDetailsAdapter.ViewHolder> {
    /**
     * Read by position on bind and by size for the count. It must be non-null before the first
     * layout.
     */
    private List<ModelWorkoutDetails> list;

    public WorkoutDetailsAdapter(Activity activity, List<ModelWorkoutDetails> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getIcon is used as a resource id, so the image is set at once from app resources, with
        // no Glide load.
        holder.ivIcon.setImageResource(list.get(position).getIcon());
        holder.tvTitle.setText(list.get(position).getTitle());
        // The value text sits beside its title in the same row.
        holder.tvValue.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvValue)
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
