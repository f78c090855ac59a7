/*
 * Feeds a RecyclerView with the days of a stored custom workout, one row per
 * ModelCustomWorkoutBean in list order. Each row nests its own RecyclerView, whose adapter, a
 * DaysExcEditAdapter, is built from that day's exercise beans at bind time. The same list is read
 * on every bind, so changes to it show only after the host notifies the adapter.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.ApiModel.ModelCustomWorkoutBean;
import com.bridavik.sbfitness.R;

import java.util.List;

/**
 * One row per day of a stored custom workout, shown to view: the "Day N" label, the day's name and
 * its exercises (DaysExcEditAdapter, a tap opens the exercise slider).
 */
public class DaysEditAdapter extends RecyclerView.Adapter<DaysEditAdapter.ViewHolder> {
    /**
     * Passed on to every nested DaysExcEditAdapter and used as the context of the inner layout
     * managers.
     */
    Activity activity;
    private List<ModelCustomWorkoutBean> workoutBeans;

    public DaysEditAdapter(Activity activity, List<ModelCustomWorkoutBean> workoutBeans) {
        this.activity = activity;
        this.workoutBeans = workoutBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workout_day_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDay.setText(workoutBeans.get(position).getDay());
        holder.tvDayName.setText(workoutBeans.get(position).getDay_name());
        // A new inner adapter is made on every bind, so a recycled row never shows the exercises
        // of the day it held before.
        holder.rvExc.setAdapter(new DaysExcEditAdapter(activity, workoutBeans.get(position).getDayExerciseBeans()));
    }

    @Override
    public int getItemCount() {
        return workoutBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.tvDayName)
        TextView tvDayName;
        @BindView(R.id.rvExc)
        RecyclerView rvExc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, since the layout manager outlives the inner adapters that
            // onBindViewHolder swaps in.
            rvExc.setLayoutManager(new LinearLayoutManager(activity));
            // Off, so the inner list takes no part in nested scrolling and the outer list handles
            // the gesture.
            rvExc.setNestedScrollingEnabled(false);
        }
    }
}
