/*
 * Shows the weeks of one workout plan, read only from the local database. The plan title comes in
 * as the "workout_title" intent extra; it sets the screen title and is the key for the database
 * query that fills a vertical list.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridavik.sbfitness.Adapter.WorkoutWeekAdapter;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;

import java.util.List;

public class WorkoutWeekActivity extends BaseActivity {

    private RecyclerView recyclerView;
    String workout_title;
    List<Workouts> modelWorkout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into the base activity's llFragmentView container, and this must happen
        // before findViewById can see rvValues.
        getLayoutInflater().inflate(R.layout.activity_workout_week, llFragmentView);

        recyclerView=findViewById(R.id.rvValues);
        // If the extra is absent, getStringExtra returns null, and that null reaches both setText
        // and getWorkoutWeek.
        workout_title=getIntent().getStringExtra("workout_title");
        tvTitle.setText(workout_title);

        modelWorkout = CommonFun.initDatabase().dbHelper().getWorkoutWeek(workout_title);

        setUpRv(modelWorkout);

    }

    private void setUpRv(List<Workouts> modelWorkout) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new WorkoutWeekAdapter(this, modelWorkout));
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
    }

}
