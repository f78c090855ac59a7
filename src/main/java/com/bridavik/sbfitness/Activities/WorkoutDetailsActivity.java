/*
 * Shows a workout detail screen whose list holds six fixed attribute rows: Focus, Goal, Skill
 * Level, Target Group, Place and Equipment. Each row has an icon and an empty value. Tapping the
 * back icon closes the screen.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.Adapter.WorkoutDetailsAdapter;
import com.bridavik.sbfitness.ApiModel.ModelWorkoutDetails;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutDetailsActivity extends AppCompatActivity {

    Activity activity = this;

    /**
     * Filled only by setUpRv; calling it again would append the six rows a second time.
     */
    List<ModelWorkoutDetails> list = new ArrayList<>();

    @BindView(R.id.ivback)
    ImageView ivback;
    @BindView(R.id.tvTitleExc)
    TextView tvTitleExc;
    @BindView(R.id.ivExc)
    ImageView ivExc;
    @BindView(R.id.tvExcMsg)
    TextView tvExcMsg;
    @BindView(R.id.tvExcCount)
    TextView tvExcCount;
    @BindView(R.id.rvExcs)
    RecyclerView rvExcs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);

        // Binds the fields and the click method below to views in activity_workout_details, so it
        // must follow setContentView.
        ButterKnife.bind(activity);

        setUpRv();
    }

    private void setUpRv() {
        list.add(new ModelWorkoutDetails(R.drawable.ic_focus, "Focus", ""));
        list.add(new ModelWorkoutDetails(R.drawable.ic_arc, "Goal", ""));
        list.add(new ModelWorkoutDetails(R.drawable.ic_skill, "Skill Level", ""));
        list.add(new ModelWorkoutDetails(R.drawable.ic_target, "Target Group", ""));
        list.add(new ModelWorkoutDetails(R.drawable.ic_moreselect, "Place", ""));
        list.add(new ModelWorkoutDetails(R.drawable.ic_dumbbells, "Equipment", ""));

        rvExcs.setLayoutManager(new LinearLayoutManager(activity));
        rvExcs.setAdapter(new WorkoutDetailsAdapter(activity, list));
    }

    /**
     * Both views are bound for clicks, but only ivback acts; a tap on tvExcCount reaches an empty
     * case and does nothing.
     */
    @OnClick({R.id.ivback, R.id.tvExcCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                onBackPressed();
                break;
            case R.id.tvExcCount:
                break;
        }
    }
}
