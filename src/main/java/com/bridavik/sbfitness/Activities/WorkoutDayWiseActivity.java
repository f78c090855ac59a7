/*
 * Turns the "raw" intent extra, a JSON array of exercise rows, into one group per distinct "day"
 * value and shows the groups through WorkoutDaysAdapter. Groups appear in the order their day
 * first occurs, and each group keeps its rows in array order. For example, rows with days 1, 2, 1
 * give "Day 1" holding rows 0 and 2, then "Day 2" holding row 1.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridavik.sbfitness.Adapter.WorkoutDaysAdapter;
import com.bridavik.sbfitness.ApiModel.ModelDayWise;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutDayWiseActivity extends BaseActivity {
    List<ModelDayWise> modelDayWises;
    String workoutTitle, workoutID, raw;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_workout_day_wise, llFragmentView);

        recyclerView = findViewById(R.id.rvValues);

        workoutTitle = getIntent().getStringExtra("workout_title");
        workoutID = getIntent().getStringExtra("workout_id");
        raw = getIntent().getStringExtra("raw");

        // Clears the default title; the workout title goes into BaseActivity's tvTitle instead.
        setTitle("");
        tvTitle.setText(workoutTitle);

        modelDayWises = new ArrayList<>();
        try {
            // A parse error, or a missing field in any row, stops the loop. Groups built up to
            // that point are still shown.
            JSONArray jsonArray = new JSONArray(raw);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Each row scans all groups built so far, so grouping costs rows × groups
                // comparisons.
                int pos = checkInList(jsonObject.getString("day"));
                if (pos == -1) {
                    ModelDayWise modelDayWise = new ModelDayWise();
                    // The label carries the "Day " prefix, which checkInList adds back when
                    // matching.
                    modelDayWise.setDay("Day " + jsonObject.getString("day"));
                    List<ModelDayWise.Days> days = new ArrayList<>();
                    days.add(setDataToBean(jsonObject));
                    modelDayWise.setDays(days);
                    modelDayWises.add(modelDayWise);

                } else {

                    // The row is appended through the list that getDays returns for the existing
                    // group.
                    List<ModelDayWise.Days> days = modelDayWises.get(pos).getDays();
                    days.add(setDataToBean(jsonObject));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        setUpRv();
    }

    private void setUpRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WorkoutDaysAdapter(this, modelDayWises));
    }

    private int checkInList(String day) {
        for (int i = 0; i < modelDayWises.size(); i++) {
            // Compared case-insensitively against "Day " + day, so "01" and "1" form separate
            // groups.
            if (modelDayWises.get(i).getDay().equalsIgnoreCase("Day " + day)) {
                return i;
            }
        }
        return -1;
    }

    @NotNull
    private ModelDayWise.Days setDataToBean(JSONObject jsonObject) throws JSONException {
        ModelDayWise.Days data = new ModelDayWise.Days();
        // Every key is read with getString, which throws JSONException when the key is absent,
        // ending the parse loop in onCreate.
        data.setExercise_id(jsonObject.getString("exercise_id"));
        data.setExercise_title(jsonObject.getString("exercise_title"));
        data.setWorkout_id(jsonObject.getString("workout_id"));
        data.setExercise_reps(jsonObject.getString("exercise_reps"));
        data.setExercise_sets(jsonObject.getString("exercise_sets"));
        data.setExercise_rest(jsonObject.getString("exercise_rest"));
        data.setExercise_equipment(jsonObject.getString("exercise_equipment"));
        data.setExercise_level(jsonObject.getString("exercise_level"));
        data.setExercise_image(jsonObject.getString("exercise_image"));
        data.setExercise_image3(jsonObject.getString("exercise_image3"));
        data.setExercise_image4(jsonObject.getString("exercise_image4"));
        data.setExercise_video(jsonObject.getString("exercise_video"));
        data.setExercise_tips(jsonObject.getString("exercise_tips"));
        data.setExercise_instructions(jsonObject.getString("exercise_instructions"));
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();

        enableViews(true);
    }
}
