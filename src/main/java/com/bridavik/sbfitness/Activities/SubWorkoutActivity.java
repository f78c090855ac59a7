/*
 * Shows a list backed by SubWorkoutAdapter, which receives only the activity and no data, and
 * closes when the back icon is tapped. The RecyclerView field and the click handler are wired by
 * ButterKnife.bind.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.Adapter.SubWorkoutAdapter;
import com.bridavik.sbfitness.R;

public class SubWorkoutActivity extends AppCompatActivity {

    Activity activity = this;
    @BindView(R.id.rvValues)
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_workout);

        // Must follow setContentView, since it looks up rvValues and ivback in the inflated
        // layout.
        ButterKnife.bind(activity);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new SubWorkoutAdapter(activity));
    }

    @OnClick(R.id.ivback)
    void action(View view) {
        switch (view.getId()) {
            case R.id.ivback:
                finish();
                break;
        }
    }
}
