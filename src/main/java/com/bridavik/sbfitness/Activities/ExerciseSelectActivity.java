/*
 * Lists one body part's exercises from the local table and lets the user pick any number of them
 * to send back to the caller. The exercises list and the selected flags run in parallel by index.
 * A tap flips one flag and redraws that row, and the done action walks both lists to collect the
 * ids of the flagged rows. The adapter shares the same selected list, so a flip shows as soon as
 * the row rebinds.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bridavik.sbfitness.Adapter.ExcerciseAdapter;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Multi-select of one body part's exercises (extras "id" body part id, "name" its title). A tap
 * toggles a row; done returns RESULT_OK with "data", a JSON array of the selected exercise ids,
 * or RESULT_CANCELED when none is selected.
 */
public class ExerciseSelectActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Index i here is row i in the adapter and flag i in selected.
     */
    private List<Exercise> exercises;
    /**
     * Final and shared with the adapter, so a toggle must change an entry in place and never
     * replace the list.
     */
    private final List<Boolean> selected = new ArrayList<>();
    private ExcerciseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_exercise_select, llFragmentView);
        recyclerView = findViewById(R.id.rvSelect);

        exercises = dbHelper.getAllExercise(getIntent().getStringExtra("id"));
        // ExcerciseAdapter draws a title, an image and the selection highlight; each exercise
        // goes in as a row of that shape (both image prefixes are the same images/ folder).
        List<BodyParts> rows = new ArrayList<>();
        for (Exercise exercise : exercises) {
            BodyParts row = new BodyParts();
            // The row's id holds the exercise id. Only the title and the image are drawn.
            row.setBodypart_id(exercise.getExercise_id());
            row.setBodypart_title(exercise.getExercise_title());
            row.setBodypart_image(exercise.getExercise_image());
            rows.add(row);
            selected.add(false);
        }
        adapter = new ExcerciseAdapter(activity, rows, selected);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        // Toggles the flag, so a second tap deselects the row.
                        selected.set(position, !selected.get(position));
                        adapter.notifyItemChanged(position);
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

        if (exercises.isEmpty()) {
            CommonFun.showSnackBar(activity, "No Exercise Found.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.exercise_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            // Ids come out in list order, not in the order they were tapped.
            JSONArray ids = new JSONArray();
            for (int i = 0; i < exercises.size(); i++) {
                if (selected.get(i)) {
                    ids.put(exercises.get(i).getExercise_id());
                }
            }
            if (ids.length() == 0) {
                // With nothing selected, the caller gets no "data" extra.
                setResult(RESULT_CANCELED);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("data", ids.toString()));
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
