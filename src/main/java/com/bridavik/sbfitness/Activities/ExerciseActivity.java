/*
 * When online, syncs the body-part and exercise catalogues from the server into local tables, then
 * shows the body parts from the local table. The two calls are chained: the exercises request
 * starts only after the body parts are stored, and the progress dialog stays up across both. Every
 * body-part outcome (success, server error or failure) ends in setUpRv, so the list is always
 * rebuilt from the database. Tapping a row opens SubExercisesActivity with that body part's id and
 * title.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.bridavik.sbfitness.Adapter.ExcerciseAdapter;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.ApiModel.ModelExercise;
import com.bridavik.sbfitness.ApiModel.ModelExrByBodyPart;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the body parts. When online, the body parts and all exercises are fetched from the
 * API and stored in the BodyParts and Exercise tables; the list is always read from the table, so
 * an offline start shows what the last successful sync stored. A body part opens its exercises.
 */
public class ExerciseActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * setUpRv replaces this on each load, and the click handler reads it.
     */
    private List<BodyParts> bodyParts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_exercise, llFragmentView);
        tvTitle.setText(getString(R.string.exercise));

        recyclerView = findViewById(R.id.rvBodyParts);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The click handler reads the bodyParts field, which setUpRv replaces together with the
        // adapter's list, so a position always indexes the row that is shown.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(activity, recyclerView,
                new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        startActivity(new Intent(activity, SubExercisesActivity.class)
                                .putExtra("iPartId", bodyParts.get(position).getBodypart_id())
                                .putExtra("title", bodyParts.get(position).getBodypart_title()));
                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

        // Offline, the screen shows only what an earlier sync stored. Nothing is fetched again
        // while this screen lives.
        if (NetworkUtil.isOnline(activity)) {
            getBodyParts();
        } else {
            setUpRv();
        }
    }

    private void setUpRv() {
        // The selection flags built next must match this list's size, because the adapter is given
        // both.
        bodyParts = dbHelper.getAllBodyParts();
        // No body part is highlighted on this screen.
        List<Boolean> selected = new ArrayList<>();
        for (int i = 0; i < bodyParts.size(); i++) {
            selected.add(false);
        }
        recyclerView.setAdapter(new ExcerciseAdapter(activity, bodyParts, selected));
        // An empty table, for example on a first start while offline, shows a message instead of a
        // list.
        if (bodyParts.isEmpty()) {
            CommonFun.showSnackBar(activity, "No Exercise Found.");
        }
    }

    // The dialog stays up until the exercises have been stored too, or a call fails.
    private void getBodyParts() {
        progressDialog.show();
        Call<ModelExrByBodyPart> call = apiService.getExrByBodyPart();
        call.enqueue(new Callback<ModelExrByBodyPart>() {
            @Override
            public void onResponse(Call<ModelExrByBodyPart> call, Response<ModelExrByBodyPart> response) {
                // Both the HTTP status and the body's status must signal success. A successful
                // HTTP response with a failure status shows the body's own message.
                if (response.isSuccessful() && response.body().getStatus().equals(Constants.isSuccess)) {
                    // The table is replaced as a whole, so body parts the server dropped go too.
                    dbHelper.emptyBodyParts();
                    for (BodyParts part : response.body().getResult()) {
                        dbHelper.insertBodyParts(part);
                    }
                    // The list is shown before the exercises arrive, because getExercises only
                    // fills the Exercise table and does not change this screen.
                    setUpRv();
                    getExercises();
                } else {
                    progressDialog.dismiss();
                    // For an unsuccessful HTTP response the code is shown, because there is no
                    // parsed body to take a message from.
                    CommonFun.showSnackBar(activity, response.isSuccessful() ? response.body().getMessage()
                            : Constants.ErrorServerResponse + response.code());
                    setUpRv();
                }
            }

            @Override
            public void onFailure(Call<ModelExrByBodyPart> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                progressDialog.dismiss();
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                setUpRv();
            }
        });
    }

    private void getExercises() {
        Call<ModelExercise> call = apiService.getExercise();
        call.enqueue(new Callback<ModelExercise>() {
            @Override
            public void onResponse(Call<ModelExercise> call, Response<ModelExercise> response) {
                // Dismissed first, so the dialog closes whatever the outcome.
                progressDialog.dismiss();
                if (response.isSuccessful() && response.body().getStatus().equals(Constants.isSuccess)) {
                    // insertExercise ignores existing ids, so the old rows go first; otherwise a
                    // changed exercise (or one stored without its body part by a workout plan)
                    // would never be refreshed.
                    dbHelper.deleteAllExc();
                    for (Exercise exercise : response.body().getResult()) {
                        // Marks these as catalogue exercises, as opposed to "custom" ones.
                        exercise.setType("regular");
                        dbHelper.insertExercise(exercise);
                    }
                } else {
                    CommonFun.showSnackBar(activity, response.isSuccessful() ? response.body().getMessage()
                            : Constants.ErrorServerResponse + response.code());
                }
            }

            @Override
            public void onFailure(Call<ModelExercise> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                progressDialog.dismiss();
                CommonFun.showSnackBar(activity, "" + t.getMessage());
            }
        });
    }
}
