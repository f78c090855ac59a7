/*
 * Lists the exercises of one body part, read from the local database by the "iPartId" intent
 * extra, inside BaseActivity's content container. Tapping a row opens ExcDetailActivity with that
 * exercise's id and title. Rows whose is_paid is "1" open it only when checkGooglePurchase returns
 * true.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bridavik.sbfitness.Adapter.SubExcercisesAdapter;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.R;

import java.util.List;

public class SubExercisesActivity extends BaseActivity {
    private RecyclerView recyclerView;

    Activity activity = this;
    String bodyPartId = "";
    private List<Exercise> exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout goes into BaseActivity's llFragmentView rather than replacing the whole
        // content view, so the base screen's tvTitle is still there to fill.
        getLayoutInflater().inflate(R.layout.activity_sub_excercices, llFragmentView);

        recyclerView = findViewById(R.id.rvValues);

        getIntentData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, not only after creation.
        enableViews(true);
    }

    private void getIntentData() {

        // Without extras, bodyPartId stays "" and the title is left unchanged, yet the query below
        // still runs with "".
        if (getIntent().getExtras() != null) {
            bodyPartId = getIntent().getExtras().getString("iPartId", "");
            tvTitle.setText(getIntent().getStringExtra("title"));
        }
        // The adapter and the click handler both use this same reference, so a click position
        // indexes the row that is shown.
        exercises = CommonFun.initDatabase().dbHelper().getAllExercise(bodyPartId);

        setUpRv();
    }


    private void setUpRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new SubExcercisesAdapter(activity, exercises));

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView,
                new RecyclerTouchListener.ClickListener() {

                    @Override
                    public void onClick(View view, final int position) {
                        // Any other is_paid value, such as "0", opens the detail screen with no
                        // purchase check.
                        if (exercises.get(position).getIs_paid().equalsIgnoreCase("1")) {

                            if (checkGooglePurchase()) {
                                startActivity(new Intent(activity, ExcDetailActivity.class)
                                        .putExtra("exercise_id", exercises.get(position).getExercise_id())
                                        .putExtra("title", exercises.get(position).getExercise_title()));
                            }
                        } else {
                            startActivity(new Intent(activity, ExcDetailActivity.class)
                                    .putExtra("exercise_id", exercises.get(position).getExercise_id())
                                    .putExtra("title", exercises.get(position).getExercise_title()));
                        }
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

        // The adapter and touch listener are installed even for an empty list, so the snackbar
        // appears over an empty list.
        if (exercises.isEmpty()) {
            CommonFun.showSnackBar(activity, "No Exercise Found.");
        }
    }
}
