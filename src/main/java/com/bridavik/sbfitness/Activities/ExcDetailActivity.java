/*
 * Shows one exercise's details from the local database and lets the user log sets against it for
 * today. onCreate binds the views, connects the results list to the shared histories list and the
 * add button to addSet, then calls showExercise. showExercise reloads history and fills in the
 * details from either the custom or the regular table. addSet reads or creates today's History
 * row, appends a set and calls resetHistory so the list matches the database. exerciseId and type
 * are package fields that the slider subclass changes before it calls showExercise again.
 */
package com.bridavik.sbfitness.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridavik.sbfitness.Adapter.RvResultAdapter;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one exercise ("exercise_id", of "type" "regular" or "custom", default "regular") and logs
 * today's sets into History: one row per exercise, date ("dd-MM-yyyy") and type, whose data is a
 * JSON array of {"weight","reps"} with the weight in whole kg. The rows are listed below with
 * RvResultAdapter, which calls resetHistory() when its last row is deleted.
 */
public class ExcDetailActivity extends BaseActivity {

    /**
     * Every database call reads this, so it must be set before showExercise or resetHistory runs.
     */
    String exerciseId;
    /**
     * Only "custom", in any case, selects the custom table. Any other value goes to the regular
     * table.
     */
    String type;

    /**
     * Package-visible so the slider subclass can show the bar and connect previous and next.
     */
    LinearLayout llSlider;
    TextView tvPrevious, tvSliderPosition, tvNext;
    private ImageView ivExcImage;
    private TextView tvExcMuscle, tvExcSets, tvExcRest, tvExcEquipment, tvExcLevel, tvExcTips, tvExcInstructions, tvNoResults;
    private EditText etSetWeight, etSetReps;
    private RecyclerView rvResults;
    /**
     * Final and shared with the adapter, so it is cleared and refilled but never replaced.
     */
    private final List<History> histories = new ArrayList<>();
    private RvResultAdapter resultAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_exc_detail, llFragmentView);

        llSlider = findViewById(R.id.llSlider);
        tvPrevious = findViewById(R.id.tvPrevious);
        tvSliderPosition = findViewById(R.id.tvSliderPosition);
        tvNext = findViewById(R.id.tvNext);
        ivExcImage = findViewById(R.id.ivExcImage);
        tvExcMuscle = findViewById(R.id.tvExcMuscle);
        tvExcSets = findViewById(R.id.tvExcSets);
        tvExcRest = findViewById(R.id.tvExcRest);
        tvExcEquipment = findViewById(R.id.tvExcEquipment);
        tvExcLevel = findViewById(R.id.tvExcLevel);
        tvExcTips = findViewById(R.id.tvExcTips);
        tvExcInstructions = findViewById(R.id.tvExcInstructions);
        etSetWeight = findViewById(R.id.etSetWeight);
        etSetReps = findViewById(R.id.etSetReps);
        tvNoResults = findViewById(R.id.tvNoResults);
        rvResults = findViewById(R.id.rvResults);
        Button btAddSet = findViewById(R.id.btAddSet);

        // RvResultAdapter keeps this list by reference; resetHistory refills it in place.
        resultAdapter = new RvResultAdapter(activity, histories);
        rvResults.setLayoutManager(new LinearLayoutManager(activity));
        rvResults.setNestedScrollingEnabled(false);
        rvResults.setAdapter(resultAdapter);

        btAddSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSet();
            }
        });

        exerciseId = getIntent().getStringExtra("exercise_id");
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "regular";
        }
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Runs after the adapter exists, because showExercise calls resetHistory, which notifies
        // the adapter.
        showExercise();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        // The weight is typed in the unit chosen in Settings and stored in kg; the results follow it.
        etSetWeight.setHint(SharedPrefData.GetBooleanPref(activity, "is_kg_unit", true)
                ? getString(R.string.exc_weight_kg) : getString(R.string.exc_weight_lbs));
        // Rebinds the rows on every return so they pick up the current unit setting.
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the screen with the exercise exerciseId/type and its logged results. A custom
     * exercise has a name, images (a JSON array of local image URIs, the first one is shown),
     * reps, muscles and a description, shown as title, image, sets, muscle and instructions.
     */
    void showExercise() {
        // History is reloaded first, so the list is current even when the exercise lookup fails
        // and the method returns early.
        resetHistory();
        if (type.equalsIgnoreCase("custom")) {
            CustomExercise customExercise = dbHelper.getCustomExercise(exerciseId);
            if (customExercise == null) {
                CommonFun.showSnackBar(activity, "No Exercise Found.");
                return;
            }
            tvTitle.setText(customExercise.getExercise_name());
            try {
                // Only the first image is shown. An empty array or an unparsable string throws
                // JSONException, which is logged, and the image view keeps whatever it showed
                // before.
                Glide.with(activity).load(Uri.parse(new JSONArray(customExercise.getImages()).getString(0))).into(ivExcImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A custom exercise has no rest, equipment, level or tips, so those views are set to
            // empty strings. This matters when the slider moves from a regular entry to a custom
            // one, because otherwise the old values would stay.
            showDetails(customExercise.getMuscles(), customExercise.getReps(), "", "", "", "", customExercise.getDescription());
        } else {
            Exercise exercise = dbHelper.getExercise(exerciseId);
            if (exercise == null) {
                CommonFun.showSnackBar(activity, "No Exercise Found.");
                return;
            }
            tvTitle.setText(exercise.getExercise_title());
            // A regular exercise's image is a file name appended to the configured base URL.
            Glide.with(activity).load(Constants.imageBaseURL + exercise.getExercise_image()).into(ivExcImage);
            showDetails(exercise.getBodypart_title(), exercise.getExercise_sets(), exercise.getExercise_rest(), exercise.getExercise_equipment(),
                    exercise.getExercise_level(), exercise.getExercise_tips(), exercise.getExercise_instructions());
        }
    }

    private void showDetails(String muscle, String sets, String rest, String equipment, String level, String tips, String instructions) {
        tvExcMuscle.setText(muscle);
        tvExcSets.setText(sets);
        tvExcRest.setText(rest);
        tvExcEquipment.setText(equipment);
        tvExcLevel.setText(level);
        tvExcTips.setText(tips);
        tvExcInstructions.setText(instructions);
    }

    /**
     * Appends the typed set to today's History row of this exercise and type, creating the row on
     * the first set of the day.
     */
    private void addSet() {
        String weight = etSetWeight.getText().toString().trim();
        String reps = etSetReps.getText().toString().trim();
        if (TextUtils.isEmpty(weight)) {
            CommonFun.showSnackBar(activity, getString(R.string.error_weight));
            etSetWeight.requestFocus();
            return;
        } else if (TextUtils.isEmpty(reps)) {
            CommonFun.showSnackBar(activity, getString(R.string.error_reps));
            etSetReps.requestFocus();
            return;
        }
        // The day key uses the device's default time zone. It must match the format that
        // checkByDate looks up and that HistoryActivity parses.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
        // null means no set has been logged today for this exercise and type, so the branch below
        // inserts a new row.
        History history = dbHelper.checkByDate(date, exerciseId, type);
        try {
            JSONArray sets = new JSONArray(history == null ? "[]" : history.getData());
            JSONObject set = new JSONObject();
            // Whole numbers, since HistoryChartActivity reads them with Integer.parseInt.
            set.put("weight", toKg(Integer.parseInt(weight)));
            // Parsing and formatting again turns input such as "08" into "8".
            set.put("reps", String.valueOf(Integer.parseInt(reps)));
            sets.put(set);
            if (history == null) {
                history = new History();
                history.setDate(date);
                history.setExercise_id(exerciseId);
                history.setType(type);
                history.setData(sets.toString());
                dbHelper.insertHistory(history);
            } else {
                // The whole array, the earlier sets plus the new one, replaces the row's stored
                // data.
                dbHelper.updateHistory(sets.toString(), date, exerciseId, type);
            }
        } catch (JSONException | NumberFormatException e) {
            CommonFun.showSnackBar(activity, getString(R.string.error_set));
            // Returning here keeps the typed values in place so the user can correct them.
            return;
        }
        etSetWeight.setText("");
        etSetReps.setText("");
        // Reloads from the database so the list shows the stored row, including one that was just
        // inserted.
        resetHistory();
    }

    // The typed weight is LBS when "is_kg_unit" is false; it is kept as whole kg.
    private String toKg(int typed) {
        // The default is true, so until the preference is set a typed 60 is stored unchanged as
        // "60".
        if (SharedPrefData.GetBooleanPref(activity, "is_kg_unit", true)) {
            return String.valueOf(typed);
        }
        // Divided by LBS_PER_KG and rounded to the nearest whole kg. Nearby lbs entries can
        // therefore be stored as the same kg value.
        return String.valueOf(Math.round(typed / CommonFun.LBS_PER_KG));
    }

    /**
     * Reloads the results of the shown exercise and type; with none left, the list is empty and
     * a "no results" line shows instead.
     */
    public void resetHistory() {
        // Public so that RvResultAdapter can call it after deleting a row.
        histories.clear();
        histories.addAll(dbHelper.getHistoryAll(exerciseId, type));
        resultAdapter.notifyDataSetChanged();
        tvNoResults.setVisibility(histories.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
