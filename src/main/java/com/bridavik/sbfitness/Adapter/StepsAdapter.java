/*
 * Shows a fixed-length list of step labels. getItemCount returns a constant, onCreateViewHolder
 * inflates item_exercise_step, and onBindViewHolder writes a label built only from the row's
 * position. The only state kept is the activity, which is used to look up the string.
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

import com.bridavik.sbfitness.R;

/**
 * The numbered steps of the exercise dialog (DaysExcAdapter.dayExcEditDialog). Its caller gives it
 * no data, so it lists a fixed number of numbered step rows.
 */
public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.ViewHolder> {
    /**
     * Number of rows shown. Changing it alone changes how many labels appear.
     */
    private static final int STEPS = 3;
    /**
     * Used only for getString when formatting a label.
     */
    Activity activity;

    public StepsAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise_step, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions start at zero, so the number passed to the exercise_step format is position +
        // 1. With STEPS = 3 the rows get 1, 2 and 3.
        holder.tvStep.setText(activity.getString(R.string.exercise_step, position + 1));
    }

    @Override
    public int getItemCount() {
        return STEPS;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStep)
        TextView tvStep;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
