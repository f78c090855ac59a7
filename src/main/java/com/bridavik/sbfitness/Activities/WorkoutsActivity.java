/*
 * Loads the list of workout plans, from the server when the device is online and otherwise from
 * the local database. The online path makes an asynchronous call and replaces the stored workouts.
 * For each plan, getRaw flattens its seven day arrays into one JSON array tagged by day and
 * inserts every exercise into the database. The screen then reads the plans back from the
 * database, so both paths show rows in the same stored form. A progress dialog covers the request
 * and is dismissed in both callbacks, and errors appear in a snackbar.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.bridavik.sbfitness.Adapter.WorkoutAdapter;
import com.bridavik.sbfitness.ApiConnect.NetworkUtil;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.DBUtils.Workouts;
import com.bridavik.sbfitness.R;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkoutsActivity extends BaseActivity {
    private RecyclerView recyclerView;
    Activity activity;
    /**
     * Starts as an empty list so the field is never null before either load path replaces it.
     */
    private List<Workouts> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_workouts, llFragmentView);

        recyclerView=findViewById(R.id.rvValues);

        // Kept in a field so the anonymous Retrofit callback can reach the activity for snackbars
        // and the adapter.
        activity=this;

        if (NetworkUtil.isOnline(activity)) {
            getWorkout();
        } else {
            list = CommonFun.initDatabase().dbHelper().getWorkoutPlans();
            setUpRv(list);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        tvTitle.setText(getString(R.string.Workouts));
    }

    private void setUpRv(List<Workouts> modelWorkout) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new WorkoutAdapter(activity, modelWorkout));
    }


    public void getWorkout() {
        progressDialog.show();
        // Retrofit delivers enqueue callbacks on the Android main thread, so the callbacks below
        // can update views directly.
        Call<JsonElement> call = apiService.getWorkOut();
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                // A non-2xx reply shows Constants.ErrorServerResponse followed by the code, for
                // example a 500 appends "500". Nothing is parsed or stored.
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                try {
                    // The Gson element is turned back into JSON text so org.json can read it. Any
                    // missing key below throws JSONException and lands in the catch.
                    JSONObject jsonObject = new JSONObject(response.body().toString());

                    // The status check ignores case, so "SUCCESS" also counts.
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {

                        // The old workouts are cleared only after a success status. If parsing
                        // throws partway, the table keeps only the rows inserted so far, the list
                        // is not refreshed and the error is shown.
                        CommonFun.initDatabase().dbHelper().emptyWorkouts();

                        JSONArray baseArray = new JSONArray(jsonObject.getString("result"));
                        for (int i = 0; i < baseArray.length(); i++) {
                            JSONObject object = baseArray.getJSONObject(i);

                            Workouts workouts = new Workouts();

                            workouts.setWorkout_id(object.getString("workout_id"));
                            workouts.setWorkout_title(object.getString("workout_title"));
                            workouts.setWorkout_description(object.getString("workout_description"));
                            workouts.setWorkout_goal(object.getString("workout_goal"));
                            workouts.setWorkout_level(object.getString("workout_level"));
                            workouts.setWorkout_duration(object.getString("workout_duration"));
                            workouts.setWorkout_status(object.getString("workout_status"));
                            workouts.setWorkout_image(object.getString("workout_image"));
                            // A non-numeric workout_day throws NumberFormatException, caught below
                            // with the JSON errors.
                            workouts.setWorkout_day(Integer.parseInt(object.getString("workout_day")));

                            // Collects every exercise of all seven days in day order, each tagged
                            // with its day. For example, two exercises in day1 and one in day3
                            // give three entries with day "1", "1", "3".
                            JSONArray raw = new JSONArray();

                            // getJSONArray throws if any dayN key is missing or is not an array,
                            // which abandons the rest of the response at that point.
                            getRaw("1", object.getJSONArray("day1"), raw);
                            getRaw("2", object.getJSONArray("day2"), raw);
                            getRaw("3", object.getJSONArray("day3"), raw);
                            getRaw("4", object.getJSONArray("day4"), raw);
                            getRaw("5", object.getJSONArray("day5"), raw);
                            getRaw("6", object.getJSONArray("day6"), raw);
                            getRaw("7", object.getJSONArray("day7"), raw);

                            workouts.setRaw(raw.toString());

                            CommonFun.initDatabase().dbHelper().insertWorkouts(workouts);

                        }

                        // The list shown is read back from the database rather than built from the
                        // parsed objects.
                        list=CommonFun.initDatabase().dbHelper().getWorkoutPlans();
                        setUpRv(list);

                    } else {
                        // On a non-success status the server's message is shown and setUpRv is not
                        // called, so on this path the recycler view gets no adapter.
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    CommonFun.showSnackBar(activity, "" + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // The "" prefix turns a null message into the text "null" instead of passing null
                // on.
                Log.e("onFailure: ", "" + t.getMessage());
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();

            }
        });

    }


    /**
     * Handles one day's array. For each exercise object it writes the day label into the object,
     * inserts an Exercise of type "regular" into the database, and appends the tagged object to
     * raw. A null or empty array adds nothing. A JSONException stops this day's loop and is only
     * logged: entries already inserted and appended stay, and the caller goes on to the next day.
     */
    public void getRaw(String day, JSONArray array, JSONArray raw) {
        try {

            if (array != null && array.length() > 0) {

                for (int j = 0; j < array.length(); j++) {

                    JSONObject obj = array.getJSONObject(j);
                    // put changes the response's own object, so the entry appended to raw carries
                    // the day key alongside the exercise fields.
                    obj.put("day", day);

                    Exercise exercise = new Exercise();
                    exercise.setExercise_id(obj.getString("exercise_id"));
                    exercise.setExercise_title(obj.getString("exercise_title"));
                    exercise.setExercise_sets(obj.getString("exercise_sets"));
                    exercise.setExercise_rest(obj.getString("exercise_rest"));
                    exercise.setExercise_equipment(obj.getString("exercise_equipment"));
                    exercise.setExercise_level(obj.getString("exercise_level"));
                    exercise.setExercise_video(obj.getString("exercise_video"));
                    exercise.setExercise_tips(obj.getString("exercise_tips"));
                    exercise.setExercise_image(obj.getString("exercise_image"));
                    exercise.setExercise_image3(obj.getString("exercise_image3"));
                    exercise.setExercise_image4(obj.getString("exercise_image4"));
                    exercise.setExercise_instructions(obj.getString("exercise_instructions"));
                    // Every exercise stored from this download is marked "regular", whatever its
                    // plan or day.
                    exercise.setType("regular");

                    CommonFun.initDatabase().dbHelper().insertExercise(exercise);
                    raw.put(obj);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
