/*
 * Lists the exercises logged on the date given in the intent's "date" extra. setupRv reads every
 * history record for that date and turns each one into a bean holding the date, exercise id, type,
 * name and image. For type "regular" the name and image come from the exercise table; for any
 * other type they come from the custom exercise, whose first stored image is used. The beans go to
 * HistoryExercieAdapter in database order, and onResume shows the date as the screen title.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bridavik.sbfitness.Adapter.HistoryExercieAdapter;
import com.bridavik.sbfitness.ApiModel.HistoryExeriseBean;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class HistoryExerciseActivity extends BaseActivity {

    private RecyclerView rvHistory;

    /**
     * One bean per history record, built once in onCreate and not refreshed when the activity
     * resumes.
     */
    List<HistoryExeriseBean> histories;
    HistoryExercieAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_history, llFragmentView);

        rvHistory = (RecyclerView) findViewById(R.id.rvHistory);

        setupRv();
    }

    private void setupRv() {
        histories = new ArrayList<>();

        List<History> list = dbHelper.getHistoryByDate(getIntent().getStringExtra("date"));

        for (History history : list) {

            HistoryExeriseBean historyExeriseBean = new HistoryExeriseBean();

            Exercise exercise;

            // The comparison ignores case, so "Regular" also reads from the exercise table.
            if (history.getType().equalsIgnoreCase("regular")) {
                exercise = dbHelper.getExercise(history.getExercise_id());
            } else {
                CustomExercise customExercise = dbHelper.getCustomExercise(history.getExercise_id());
                // A custom exercise is copied into a plain Exercise so both branches feed the bean
                // the same way.
                exercise = new Exercise();
                exercise.setExercise_title(customExercise.getExercise_name());
                try {
                    // images holds a JSON array; only element 0 is used. If parsing fails or the
                    // array is empty, the image stays unset and the name is still shown.
                    JSONArray array = new JSONArray(customExercise.getImages());
                    exercise.setExercise_image(array.getString(0));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Every bean gets the screen's date, not a date read from the record.
            historyExeriseBean.setDate(getIntent().getStringExtra("date"));
            historyExeriseBean.setExercies_id(history.getExercise_id());
            historyExeriseBean.setType(history.getType());
            historyExeriseBean.setName(exercise.getExercise_title());
            historyExeriseBean.setImage(exercise.getExercise_image());
            histories.add(historyExeriseBean);
        }

        historyAdapter = new HistoryExercieAdapter(activity, histories);

        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getIntent().getStringExtra("date"));
        enableViews(true);
    }
}
