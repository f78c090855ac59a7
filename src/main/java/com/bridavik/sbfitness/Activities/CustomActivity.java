/*
 * Lists the user's custom workouts from the local database and lets the user create one, or rename
 * and resize one, through a dialog with a name field and a 1 to 31 day wheel. onResume rebuilds
 * the list from dbHelper and leaves edit mode each time, so a workout saved on a following screen
 * shows up when the user comes back. Edit mode is a flag copied onto each list model and read by
 * onPrepareOptionsMenu to swap the add and edit items for done. numberPicker in mode 1 inserts a
 * new row and opens WorkOutDaysActivity; any other mode updates row exID and opens
 * EditWorkOutDaysActivity. getSavedWorkouts copies the user's workouts and exercises from the
 * server into the database and then rebuilds the list.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridavik.sbfitness.Adapter.CustomWorkoutsAdapter;
import com.bridavik.sbfitness.ApiModel.CustomWorkoutBean;
import com.bridavik.sbfitness.ApiModel.ModelMyWorkouts;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.WheelView;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomActivity extends BaseActivity {
    /**
     * Replaced with a new adapter each time setUpRv runs.
     */
    CustomWorkoutsAdapter daysAdapter;
    boolean editMode = false;
    /**
     * One model per stored workout, each carrying the current edit-mode flag for the adapter.
     */
    List<ModelMyWorkouts> customWorkoutsbean;
    private RecyclerView rvCustomWorkout;
    private Button btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_custom_workout, llFragmentView);
        rvCustomWorkout = (RecyclerView) findViewById(R.id.rvCustomWorkout);
        btSubmit = (Button) findViewById(R.id.btSubmit);
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit button and the add menu item both open the dialog in create mode;
                // exID is ignored there.
                numberPicker(1, 0);
            }
        });


    }

    /**
     * Builds a fresh adapter over the current customWorkoutsbean; callers refill that list first.
     */
    private void setUpRv() {
        if (rvCustomWorkout != null) {
            rvCustomWorkout.setLayoutManager(new LinearLayoutManager(activity));
            daysAdapter = new CustomWorkoutsAdapter(activity, customWorkoutsbean);
            rvCustomWorkout.setAdapter(daysAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getString(R.string.Custom));
        // Returning to the screen always starts outside edit mode, matching the models rebuilt
        // below with false.
        editMode = false;
        customWorkoutsbean = new ArrayList<>();
        for (CustomWorkout customWorkout : dbHelper.getCustomWorkout()) {
            customWorkoutsbean.add(new ModelMyWorkouts(customWorkout, false));
        }
        setUpRv();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_add:

                numberPicker(1, 0);

                break;
            // Done and edit set the same flag on every model, redraw the list, and
            // invalidateOptionsMenu makes onPrepareOptionsMenu swap the visible items.
            case R.id.action_done:
                editMode = false;
                for (ModelMyWorkouts customWorkout : customWorkoutsbean) {
                    customWorkout.setEditMode(editMode);
                }
                daysAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                break;
            case R.id.action_edit:
                editMode = true;
                for (ModelMyWorkouts customWorkout : customWorkoutsbean) {
                    customWorkout.setEditMode(editMode);
                }
                daysAdapter.notifyDataSetChanged();
                invalidateOptionsMenu();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem add, edit, done;
        add = menu.findItem(R.id.action_add);
        edit = menu.findItem(R.id.action_edit);
        done = menu.findItem(R.id.action_done);
        // In edit mode only done is offered; otherwise add and edit are shown and done is hidden.
        if (editMode) {
            add.setVisible(false);
            edit.setVisible(false);
            done.setVisible(true);
        } else {
            add.setVisible(true);
            edit.setVisible(true);
            done.setVisible(false);
        }
        return true;
    }

    /**
     * MODE 1 creates a new workout; any other value edits the stored workout whose id is exID.
     */
    public void numberPicker(final int MODE, final long exID) {
        final Dialog dialogCreateDay = new Dialog(this);
        dialogCreateDay.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreateDay.setContentView(R.layout.dailog_number_picker);
        dialogCreateDay.setCancelable(true);
        dialogCreateDay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Window window = dialogCreateDay.getWindow();
        // This width is replaced below by 90% of the display width.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        dialogCreateDay.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvclose = (TextView) dialogCreateDay.findViewById(R.id.ivClose);
        TextView tvdone = (TextView) dialogCreateDay.findViewById(R.id.ivDone);
        final EditText etExName = (EditText) dialogCreateDay.findViewById(R.id.etExName);
        final ImageView ivCloseEt = (ImageView) dialogCreateDay.findViewById(R.id.ivCloseEt);
        final WheelView wvHour = (WheelView) dialogCreateDay.findViewById(R.id.wvHour);

        ivCloseEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etExName.setText("");
            }
        });

        wvHour.setOffset(1);
        List<String> numbers = new ArrayList<String>();
        // The wheel offers the strings "1" to "31"; the selected string is stored as the workout's
        // day count.
        for (int i = 1; i <= 31; i++) {
            numbers.add("" + i);
        }
        wvHour.setItems(numbers);

        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreateDay.dismiss();
            }
        });

        tvdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name with no characters is rejected with an error on the field; the text is
                // not trimmed, so spaces alone pass.
                if (!etExName.getText().toString().equalsIgnoreCase("")) {
                    if (MODE == 1) {
                        CustomWorkout customWorkout = new CustomWorkout();
                        customWorkout.setDay(wvHour.getSeletedItem());
                        customWorkout.setWorkout_name(etExName.getText().toString());

                        // The id returned by the insert is passed on so the next screen can fill
                        // in that workout.
                        long id = dbHelper.insertCustomWorkout(customWorkout);
                        startActivity(new Intent(CustomActivity.this, WorkOutDaysActivity.class).
                                putExtra("id", id).putExtra("for", "create").putExtra("name", etExName.getText().toString()));
                    } else {

                        long id = exID;
                        // The stored row is read before the update so its old day count and raw
                        // JSON are available.
                        CustomWorkout exalierCustom = CommonFun.initDatabase().dbHelper().getCustomWorkout(id);
                        int days = Integer.parseInt(exalierCustom.getDay());
                        try {
                            JSONArray jsonArray = new JSONArray(exalierCustom.getRaw());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                if (i > days - 1) {
                                    jsonArray.remove(i);
                                }
                            }
                            // If the stored raw text cannot be parsed as a JSON array, this update
                            // is skipped but the edit screen below still opens.
                            dbHelper.updateCustomWorkout(id, etExName.getText().toString(), wvHour.getSeletedItem(), jsonArray.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        startActivity(new Intent(CustomActivity.this, EditWorkOutDaysActivity.class).
                                putExtra("id", id).putExtra("for", "edit").putExtra("name", etExName.getText().toString()));

                    }
                    // The dialog closes only after a non-empty name was accepted.
                    dialogCreateDay.dismiss();
                } else {
                    etExName.setError("Please enter name");
                    etExName.requestFocus();
                }
            }
        });

        dialogCreateDay.show();
    }

    private void getSavedWorkouts() {
        String userid = "";
        progressDialog.show();
        try {
            // user_id comes from the login model saved as JSON in shared preferences; if that
            // parse fails, the request is sent with the value userid started with.
            userid = new JSONObject(SharedPrefData.GetStringPref(activity, "LoginModel", "")).getString("user_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Call<CustomWorkoutBean> call = apiService.getCustomworkout(userid);
        call.enqueue(new Callback<CustomWorkoutBean>() {
            @Override
            public void onResponse(Call<CustomWorkoutBean> call, Response<CustomWorkoutBean> response) {
                progressDialog.dismiss();
                // Non-2xx status: show the code and stop before touching the body.
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }

                if (response.body().getStatus().equalsIgnoreCase("success")) {
                    List<CustomWorkoutBean.CustomworkoutBean> customworkout = response.body().getCustomworkout();
                    List<CustomWorkoutBean.CustomexerciseBean> customexercises = response.body().getCustomexercise();
                    if (customworkout != null && !customworkout.isEmpty()) {
                        for (CustomWorkoutBean.CustomworkoutBean wd : customworkout) {
                            CustomWorkout c = new CustomWorkout();
                            // Server ids arrive as strings and are parsed to int to keep the same
                            // ids locally; a non-numeric id throws here.
                            c.setId(Integer.parseInt(wd.getId()));
                            c.setDay(wd.getDays());
                            c.setWorkout_name(wd.getWorkout_name());
                            c.setRaw(wd.getRaw());
                            dbHelper.insertCustomWorkout(c);
                        }

                    }


                    if (customexercises != null && !customexercises.isEmpty()) {
                        for (CustomWorkoutBean.CustomexerciseBean ex : customexercises) {
                            CustomExercise c = new CustomExercise();
                            c.setId(Integer.parseInt(ex.getId()));
                            c.setExercise_name(ex.getExercise_name());
                            c.setDescription(ex.getDescription());
                            c.setReps(ex.getReps());
                            c.setImages(ex.getImages());
                            c.setMuscles(ex.getMuscles());
                            dbHelper.insertCustomExercise(c);
                        }

                    }

                    // The list is rebuilt from the database rather than from the response, so it
                    // shows local rows together with the downloaded ones.
                    customWorkoutsbean = new ArrayList<>();
                    for (CustomWorkout customWorkout : dbHelper.getCustomWorkout()) {
                        customWorkoutsbean.add(new ModelMyWorkouts(customWorkout, false));
                    }
                    setUpRv();
                } else {
                    CommonFun.showSnackBar(activity, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<CustomWorkoutBean> call, Throwable t) {
                // On a network failure nothing is written to the database and the list is left as
                // it was.
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }
}
