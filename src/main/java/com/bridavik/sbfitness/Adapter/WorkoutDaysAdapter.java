/*
 * Shows one row per workout day, and each row holds the day's name and a nested vertical list of
 * that day's exercises built by WorkoutExcriseAdapter. Tapping an exercise in a row opens
 * ExcDetailSliderActivity. It passes every exercise of that day packed as JSON, plus the tapped
 * exercise's index, id and title. ItemHolder keeps the row's touch listener so that the next bind
 * of that holder can remove it before adding a new one.
 */
package com.bridavik.sbfitness.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridavik.sbfitness.Activities.ExcDetailSliderActivity;
import com.bridavik.sbfitness.ApiModel.ModelDayWise;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    private List<ModelDayWise> modelWorkout;

    public WorkoutDaysAdapter(Activity activity, List<ModelDayWise> modelWorkout) {
        this.activity = activity;
        this.modelWorkout = modelWorkout;
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_wise_header_layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ItemHolder header = (ItemHolder) holder;
        header.tvDay.setText(modelWorkout.get(position).getDay());
        // Each bind gives the nested list a fresh layout manager and adapter, so a recycled row
        // never shows the exercises of the day it held before.
        header.rvExe.setLayoutManager(new LinearLayoutManager(activity));
        header.rvExe.setAdapter(new WorkoutExcriseAdapter(activity, modelWorkout.get(position).getDays()));
        // A recycled row still holds the listener of the day it showed before: that one goes.
        header.rvExe.removeOnItemTouchListener(header.touchListener);
        header.rvExe.addOnItemTouchListener(header.touchListener = new RecyclerTouchListener(activity, header.rvExe,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int pos) {
                        JSONArray data = new JSONArray();
                        try {
                            for (int i = 0; i < modelWorkout.get(position).getDays().size(); i++) {
                                JSONObject obj = new JSONObject();
                                obj.put("id", modelWorkout.get(position).getDays().get(i).getExercise_id());
                                obj.put("type", "regular");
                                data.put(obj);
                            }
                        } catch (JSONException je) {
                            // If building an entry fails, the trace is printed and the activity
                            // still starts with only the entries added so far.
                            je.printStackTrace();
                        }
                        activity.startActivity(new Intent(activity, ExcDetailSliderActivity.class).putExtra("exercise_id", modelWorkout.get(position).getDays().get(pos).getExercise_id()).putExtra("data", data.toString()).putExtra("type", "regular").putExtra("current", pos).putExtra("title", modelWorkout.get(position).getDays().get(pos).getExercise_title()));
                    }

                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));

    }

    @Override
    public int getItemCount() {
        return modelWorkout.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDay)
        TextView tvDay;
        @BindView(R.id.rvExe)
        RecyclerView rvExe;
        @BindView(R.id.clRoot)
        ConstraintLayout clRoot;
        /**
         * Holds the listener that onBindViewHolder last added to rvExe; it is null until the first
         * bind.
         */
        RecyclerTouchListener touchListener;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
