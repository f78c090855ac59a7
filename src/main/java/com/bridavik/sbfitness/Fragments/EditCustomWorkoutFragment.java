/*
 * Edits a saved custom workout: it loads the workout whose id comes in the fragment arguments,
 * turns its stored JSON into one entry per day, and lets the user rename days and append exercises
 * until addNewData writes the JSON back to the database. The days adapter receives this fragment
 * and calls addWorkoutDaysName and chooseDialog. chooseDialog records the chosen day in
 * selectedPos, and every later append reads it to pick the day: the library picker result in
 * onActivityResult, the custom exercise dialog, and the network add path. Images for a custom
 * exercise collect in listImages and show through rvImages. Each network call shows the shared
 * progress dialog, then checks the HTTP result and a "status" field equal to "success".
 */
package com.bridavik.sbfitness.Fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridavik.sbfitness.Activities.ExerciseSelectActivity;
import com.bridavik.sbfitness.Adapter.DaysAdapter;
import com.bridavik.sbfitness.Adapter.ExcerciseDialogAdapter;
import com.bridavik.sbfitness.Adapter.ImagesAdapter;
import com.bridavik.sbfitness.ApiConnect.ApiClient;
import com.bridavik.sbfitness.ApiConnect.ApiInterface;
import com.bridavik.sbfitness.ApiModel.ModelCustomWorkoutBean;
import com.bridavik.sbfitness.ApiModel.ModelDayExerciseBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.RecyclerTouchListener;
import com.bridavik.sbfitness.AppUtils.WheelView;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.DBUtils.CustomExercise;
import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.DBUtils.Exercise;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;
import com.asksira.bsimagepicker.BSImagePicker;
import com.asksira.bsimagepicker.Utils;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the picker's single-image callback, so an image chosen from the custom exercise
 * dialog comes back through onSingleImageSelected.
 */
public class EditCustomWorkoutFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener {
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.rvDays)
    RecyclerView rvDays;
    /**
     * In-memory copy of the workout with one entry per day in day order, so index i holds "Day
     * i+1"; addNewData writes this list back in the same order.
     */
    List<ModelCustomWorkoutBean> workoutBeans;
    DaysAdapter daysAdapter;
    Activity activity;
    Dialog progressDialog;
    ApiInterface apiService;
    private BSImagePicker singleSelectionPicker;
    /**
     * Image strings for the custom exercise being created, either picked URIs or server paths; the
     * picker click handler caps them at three, and they are emptied when that dialog opens and
     * when it is dismissed.
     */
    List<String> listImages = new ArrayList<>();
    /**
     * Image strip inside the custom exercise dialog; it is reassigned each time that dialog opens,
     * so image callbacks update the dialog currently showing.
     */
    RecyclerView rvImages;

    /**
     * Index into workoutBeans of the day that receives new exercises; it stays -1 until
     * chooseDialog sets it, and onActivityResult ignores results while it is -1.
     */
    int selectedPos = -1;
    /**
     * Body parts shown by the exercise picker dialog; click positions index into this list, so it
     * must be the same list given to that dialog's adapter.
     */
    List<BodyParts> bodyParts = new ArrayList<>();
    /**
     * Request code that tags the exercise selection activity, so onActivityResult can recognise
     * its result.
     */
    private static final int SELECT_EXC_ACTIVTY = 1;
    /**
     * Database id of the workout being edited, read from the arguments and used when the days are
     * written back.
     */
    long id;

    public EditCustomWorkoutFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the add-workout layout; only the days list is bound from it.
        View view = inflater.inflate(R.layout.fragment_add_custom_workout, container, false);
        unbinder = ButterKnife.bind(this, view);

        activity = getActivity();
        // One progress dialog is created here and shared by every network call below, each of
        // which shows it before enqueueing and dismisses it in both callbacks.
        progressDialog = CommonFun.progress(activity, progressDialog);
        apiService = ApiClient.getApiService(activity);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment must be created with arguments that hold a long under "id"; the stored
        // workout with that id is loaded next.
        id = getArguments().getLong("id");

        CustomWorkout workout = CommonFun.initDatabase().dbHelper().getCustomWorkout(id);
        workoutBeans = new ArrayList<>();

        // The day count is stored as text and decides how many entries are built, whatever the
        // number of entries in the raw JSON.
        int days = Integer.parseInt(workout.getDay());
        for (int i = 1; i <= days; i++) {

            // The raw value is a JSON array with one object per day, each holding "name" and
            // "exercise"; when it is null, every day starts unnamed and empty.
            if (workout.getRaw() != null) {
                try {
                    JSONArray array = new JSONArray(workout.getRaw());
                    // Day i reads array entry i-1; if the raw JSON holds fewer entries than the
                    // day count, for example 3 days with 2 stored entries, this throws for day 3
                    // and the catch adds a blank Day 3.
                    JSONObject object = array.getJSONObject(i - 1);

                    List<ModelDayExerciseBean> dayExerciseBeans = new ArrayList<>();
                    // addNewData stores an empty exercise list as the string "[]", and getString
                    // also returns "[]" for an empty JSON array, so both forms are skipped; any
                    // other value must parse as an array of exercise objects.
                    if (!object.getString("exercise").equalsIgnoreCase("[]")) {

                        JSONArray exercise = object.getJSONArray("exercise");
                        for (int j = 0; j < exercise.length(); j++) {
                            JSONObject objExercise = exercise.getJSONObject(j);

                            // Reads the same four keys that addNewData writes, so the two methods
                            // must change together.
                            ModelDayExerciseBean bean = new ModelDayExerciseBean();
                            bean.setExercise_type(objExercise.getString("type"));
                            bean.setExercise_image(objExercise.getString("exercise_image"));
                            bean.setExercise_title(objExercise.getString("exercise_name"));
                            bean.setExercise_id(objExercise.getString("exercise_id"));

                            dayExerciseBeans.add(bean);
                        }
                    }


                    workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, object.getString("name"), dayExerciseBeans));

                } catch (JSONException e) {
                    // Any missing key or malformed entry turns the whole day into an unnamed,
                    // empty one, so exercises already parsed for that day are dropped.
                    e.printStackTrace();

                    workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, "", new ArrayList<ModelDayExerciseBean>()));
                }
            } else {
                workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, "", new ArrayList<ModelDayExerciseBean>()));
            }
        }

        // The adapter is attached only after every day entry has been built.
        setUpRv();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so rvDays is not used after the view is destroyed.
        unbinder.unbind();
    }

    private void setUpRv() {
        rvDays.setLayoutManager(new LinearLayoutManager(activity));
        // Passes this fragment so the adapter can call the public dialog methods below.
        daysAdapter = new DaysAdapter(activity, workoutBeans, this);
        rvDays.setAdapter(daysAdapter);
    }

    /**
     * Renames the day at postion in memory only; the new name reaches the database only when
     * addNewData runs.
     */
    public void addWorkoutDaysName(final int postion) {
        final Dialog dialogDayName = new Dialog(activity);
        dialogDayName.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDayName.setContentView(R.layout.add_work_name);
        dialogDayName.setCancelable(false);

        ImageView btn_done = dialogDayName.findViewById(R.id.ivDone);
        final EditText etExName = dialogDayName.findViewById(R.id.etExName);
        ImageView ivClose = dialogDayName.findViewById(R.id.ivClose);

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input keeps the dialog open with an error; text made only of spaces passes
                // this check.
                if (!etExName.getText().toString().equalsIgnoreCase("")) {
                    workoutBeans.get(postion).setDay_name(etExName.getText().toString());
                    daysAdapter.notifyDataSetChanged();

                    dialogDayName.dismiss();
                } else {
                    etExName.setError("Please enter name");
                    etExName.requestFocus();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDayName.dismiss();
            }
        });

        // Sizes the dialog to 90% of the screen width, for example 972 pixels on a 1080-pixel-wide
        // display.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);

        //display the dialog with wrapped height and 90% width
        dialogDayName.getWindow().setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);


        dialogDayName.show();
    }

    /**
     * Offers the two ways to add an exercise to day pos: pick existing exercises through
     * excDialog, or create a custom one through addWorkoutDialog.
     */
    public void chooseDialog(int pos) {
        // Set before the dialog opens so that whichever path follows, including the later activity
        // result, appends to this day.
        selectedPos = pos;

        final Dialog dialogChoose = new Dialog(activity);
        dialogChoose.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogChoose.setContentView(R.layout.choose_dialog);
        dialogChoose.setCancelable(false);
        dialogChoose.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // set width of dialog
        final Window window = dialogChoose.getWindow();
        // Both sides wrap their content, so the dialog is only as large as its three options.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView tvExc = dialogChoose.findViewById(R.id.tvExc);
        TextView tvCamGal = dialogChoose.findViewById(R.id.tvCamGal);
        TextView tvCancel = dialogChoose.findViewById(R.id.tvCancel);

        tvExc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChoose.dismiss();
                excDialog();
            }
        });

        tvCamGal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChoose.dismiss();
                addWorkoutDialog();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogChoose.dismiss();
            }
        });

        dialogChoose.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addWorkoutDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_workout);
        dialog.setCancelable(false);
        // to make transparent background
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // set width of dialog
        final Window window = dialog.getWindow();
        // This fixed width has no lasting effect, because the 90% width is set again just before
        // show.
        window.setLayout(650, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        // Clears images left from an earlier form so each new exercise starts with none.
        listImages.clear();

        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ImageView ivDone = dialog.findViewById(R.id.ivDone);
        final EditText etExName = dialog.findViewById(R.id.etExName);
        ImageView ivCloseEt = dialog.findViewById(R.id.ivCloseEt);
        LinearLayout llImages = dialog.findViewById(R.id.llImages);
        rvImages = dialog.findViewById(R.id.rvImages);
        final EditText etDesc = dialog.findViewById(R.id.etDesc);
        ImageView ivCloseEtDec = dialog.findViewById(R.id.ivCloseEtDec);
        final EditText etRepete = dialog.findViewById(R.id.etRepete);
        ImageView ivCloseEtRepe = dialog.findViewById(R.id.ivCloseEtRepe);
        final WheelView wvMuscle = dialog.findViewById(R.id.wvMuscle);

        // This local list hides the field of the same name; titles are copied in database order,
        // and the wheel's selected title, not an id, is later stored as the muscles value.
        List<BodyParts> bodyParts = CommonFun.initDatabase().dbHelper().getAllBodyParts();

        String[] values = new String[bodyParts.size()];
        for (int i = 0; i < bodyParts.size(); i++) {
            values[i] = bodyParts.get(i).getBodypart_title();
        }
        wvMuscle.setOffset(1);
        wvMuscle.setItems(Arrays.asList(values));

        // On a move it stops parent views from taking the gesture so the wheel can scroll, on a
        // lift it calls performClick, and it always forwards the event to the wheel and returns
        // true so the event goes no further.
        wvMuscle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_MOVE) {
                    if (v.getParent() != null)
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                v.onTouchEvent(event);
                return true;
            }
        });
        llImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0, 1 or 2 images the picker opens; with 3 a toast is shown instead. Each
                // pick adds a single image because the multi-select count is 1.
                if (listImages.size() < 3) {
                    // The builder gets the app's file provider authority; the camera tile is
                    // hidden, so images come from the gallery grid only.
                    singleSelectionPicker = new BSImagePicker.Builder("com.bridavik.sbfitness.fileprovider")
                            .setMaximumDisplayingImages(Integer.MAX_VALUE)
                            .setMaximumMultiSelectCount(1)
                            .setSpanCount(3) //number of columns
                            .hideCameraTile()
                            .setGridSpacing(Utils.dp2px(2)) //value in pixels
                            .setPeekHeight(Utils.dp2px(360)) //initial height of the dialog
                            .build();
                    singleSelectionPicker.show(getChildFragmentManager(), "picker");
                } else {
                    Toast.makeText(activity, "You can add only 3 images", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String ename = etExName.getText().toString();
                final String edes = etDesc.getText().toString();
                final String ereps = etRepete.getText().toString();

                // Checks run in this order and stop at the first failure: name, at least one
                // image, description, then repetitions.
                if (ename.equalsIgnoreCase("")) {
                    etExName.setError("Please enter name");
                    etExName.requestFocus();
                } else if (listImages.isEmpty()) {
                    Toast.makeText(activity, "Please select an image", Toast.LENGTH_SHORT).show();
                } else if (edes.equalsIgnoreCase("")) {
                    etDesc.setError("Please enter description");
                    etDesc.requestFocus();
                } else if (ereps.equalsIgnoreCase("")) {
                    etRepete.setError("Please enter Repetition");
                    etRepete.requestFocus();
                } else {
                    // All selected image strings are saved together as one JSON array string in
                    // the exercise row.
                    JSONArray imags = new JSONArray();
                    for (int i = 0; i < listImages.size(); i++) {
                        imags.put(listImages.get(i));
                    }

                    CustomExercise customExercise = new CustomExercise();
                    customExercise.setExercise_name(ename);
                    customExercise.setDescription(edes);
                    customExercise.setReps(ereps);
                    customExercise.setImages(imags.toString());
                    customExercise.setMuscles(wvMuscle.getSeletedItem());

                    // The new row id becomes the day entry's exercise_id, stored as a string, and
                    // the type "custom" tells readers to look it up among custom exercises.
                    long id = CommonFun.initDatabase().dbHelper().insertCustomExercise(customExercise);

                    List<ModelDayExerciseBean> beans = new ArrayList<>();
                    // Copies the day's current exercises, appends the new one, and sets the copy
                    // back, so the new exercise lands at the end of that day.
                    beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());

                    ModelDayExerciseBean dayExerciseBean = new ModelDayExerciseBean();
                    dayExerciseBean.setExercise_id("" + id);
                    dayExerciseBean.setExercise_title(ename);
                    dayExerciseBean.setExercise_type("custom");
                    // The first selected image serves as the exercise's thumbnail in the day list.
                    dayExerciseBean.setExercise_image(listImages.get(0));

                    beans.add(dayExerciseBean);
                    workoutBeans.get(selectedPos).setDayExerciseBeans(beans);
                    daysAdapter.notifyDataSetChanged();

                    dialog.dismiss();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clears the images whichever way the dialog closes, by done or by close.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listImages.clear();
            }
        });

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);

        //display the dialog with wrapped height and 90% width
        dialog.getWindow().setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);


        dialog.show();
    }

    /**
     * Shows body parts in a three-column grid; tapping one opens the exercise selection activity
     * filtered to that body part, and its result comes back in onActivityResult.
     */
    private void excDialog() {
        final Dialog dialogExc = new Dialog(activity);
        dialogExc.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExc.setContentView(R.layout.exc_dialog);
        dialogExc.setCancelable(false);
        dialogExc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivCancel = dialogExc.findViewById(R.id.ivCancel);
        RecyclerView rvExc = dialogExc.findViewById(R.id.rvExc);
        rvExc.setLayoutManager(new GridLayoutManager(activity, 3));
        bodyParts.clear();
        // Replaces the field with a fresh list from the database, so the click handler indexes the
        // same list this adapter shows.
        bodyParts = CommonFun.initDatabase().dbHelper().getAllBodyParts();
        rvExc.setAdapter(new ExcerciseDialogAdapter(activity, bodyParts));
        rvExc.addOnItemTouchListener(new RecyclerTouchListener(activity,
                rvExc, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                dialogExc.dismiss();
                Intent intent = new Intent(activity, ExerciseSelectActivity.class);
                // Passes the body part's id and title as the "id" and "name" extras.
                intent.putExtra("id", bodyParts.get(position).getBodypart_id());
                intent.putExtra("name", bodyParts.get(position).getBodypart_title());
                // Started from the fragment, so the result is delivered to this fragment's
                // onActivityResult with SELECT_EXC_ACTIVTY.
                startActivityForResult(intent, SELECT_EXC_ACTIVTY);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogExc.dismiss();
            }
        });


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);

        //display the dialog with wrapped height and 90% width
        dialogExc.getWindow().setLayout(width,
                WindowManager.LayoutParams.WRAP_CONTENT);


        dialogExc.show();
    }

    /**
     * Writes every day back to the stored workout as a JSON array, one object per day holding
     * "name" and "exercise", using the same keys that onViewCreated reads.
     */
    public void addNewData() {
        JSONArray array = new JSONArray();
        try {

            // When there are no days, nothing is written and the stored raw value stays as it was.
            if (workoutBeans != null && !workoutBeans.isEmpty()) {
                for (ModelCustomWorkoutBean workoutBean : workoutBeans) {
                    JSONObject base = new JSONObject();
                    base.put("name", workoutBean.getDay_name());

                    JSONArray exercise = new JSONArray();
                    if (workoutBean.getDayExerciseBeans() != null && !workoutBean.getDayExerciseBeans().isEmpty()) {
                        for (ModelDayExerciseBean dayExerciseBean : workoutBean.getDayExerciseBeans()) {
                            JSONObject object = new JSONObject();
                            object.put("exercise_id", dayExerciseBean.getExercise_id());
                            object.put("exercise_name", dayExerciseBean.getExercise_title());
                            object.put("exercise_image", dayExerciseBean.getExercise_image());
                            object.put("type", dayExerciseBean.getExercise_type());

                            exercise.put(object);
                        }
                        base.put("exercise", exercise);
                    } else {
                        // Empty days store the string "[]" rather than an empty array; the reading
                        // side accepts both.
                        base.put("exercise", "[]");
                    }

                    array.put(base);
                }

                // Only the raw JSON is updated; the stored day count is left as it is, and the
                // "Day N" labels are not saved because they are rebuilt from the position when the
                // workout is loaded.
                CommonFun.initDatabase().dbHelper().updateCustomWorkout(array.toString(), id);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSingleImageSelected(Uri uri) {
        // The picked URI's text is added to the list, and the strip is rebuilt so the new image
        // shows.
        listImages.add(uri.toString());
        setImageRv(rvImages, listImages);
    }

    /**
     * Sends a custom exercise to the server; on success it does the same local insert and append
     * as the done button, using selectedPos as the target day.
     */
    private void addCustomExercise(final String ename, final String edes, final String ereps, final String images, final String muscle, final Dialog dialog) {
        progressDialog.show();

        // The user id comes from the login JSON kept in shared preferences under "LoginModel"; if
        // that JSON does not parse, the request goes out with an empty user id.
        String userid = "";
        try {
            JSONObject object = new JSONObject(SharedPrefData.GetStringPref(activity, "LoginModel", ""));
            userid = object.getString("user_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<JsonElement> call = apiService.addCustomExercise(userid, ename, edes, muscle, ereps, images);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                try {
                    // The body is reparsed with org.json so its "status" and "message" fields can
                    // be read.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        CustomExercise customExercise = new CustomExercise();
                        customExercise.setExercise_name(ename);
                        customExercise.setDescription(edes);
                        customExercise.setReps(ereps);
                        customExercise.setImages(images);
                        customExercise.setMuscles(muscle);

                        long id = CommonFun.initDatabase().dbHelper().insertCustomExercise(customExercise);

                        List<ModelDayExerciseBean> beans = new ArrayList<>();
                        // Appends to the end of the day's exercises, and like the local path takes
                        // the thumbnail from the first entry of listImages rather than from
                        // images.
                        beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());

                        ModelDayExerciseBean dayExerciseBean = new ModelDayExerciseBean();
                        dayExerciseBean.setExercise_id("" + id);
                        dayExerciseBean.setExercise_title(ename);
                        dayExerciseBean.setExercise_type("custom");
                        dayExerciseBean.setExercise_image(listImages.get(0));

                        beans.add(dayExerciseBean);
                        workoutBeans.get(selectedPos).setDayExerciseBeans(beans);
                        daysAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    } else {
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Uploads the file at the URI's path as the multipart field "file"; on success the server's
     * "result" value is added to listImages and shown in the image strip.
     */
    public void uploadExerciseImage(Uri uri) {
        progressDialog.show();

        // Uses the URI's path directly as a file path, so the URI must point at a local file.
        File file = new File(uri.getPath());
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileReqBody);

        Call<JsonElement> call = apiService.uploadExerciseImage(part);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        listImages.add(jsonObject.getString("result"));
                        setImageRv(rvImages, listImages);
                    } else {
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                Log.e("onFailure: ", "" + t.getMessage());
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds a horizontal strip with a new adapter on every call; it is made visible once there is
     * an image and is never hidden again here.
     */
    public void setImageRv(RecyclerView recyclerView, final List<String> listImages) {

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ImagesAdapter(activity, listImages));
        if (listImages.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful result from the exercise selection activity, and only when a
        // day was chosen first.
        if (requestCode == SELECT_EXC_ACTIVTY && resultCode == Activity.RESULT_OK) {
            if (selectedPos != -1) {
                List<ModelDayExerciseBean> beans = new ArrayList<>();
                // New exercises are appended after the day's existing ones and are not checked
                // against them, so picking the same exercise twice lists it twice.
                beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());

                try {
                    // The "data" extra is a JSON array of exercise ids; each id is looked up in
                    // the local exercise table and added with the type "regular".
                    JSONArray array = new JSONArray(data.getStringExtra("data"));
                    for (int i = 0; i < array.length(); i++) {
                        Exercise exercise = CommonFun.initDatabase().dbHelper().getExercise(array.getString(i));

                        ModelDayExerciseBean dayExerciseBean = new ModelDayExerciseBean();
                        dayExerciseBean.setExercise_id(exercise.getExercise_id());
                        dayExerciseBean.setExercise_type("regular");
                        dayExerciseBean.setExercise_title(exercise.getExercise_title());
                        dayExerciseBean.setExercise_image(exercise.getExercise_image());

                        beans.add(dayExerciseBean);
                    }
                    workoutBeans.get(selectedPos).setDayExerciseBeans(beans);
                    daysAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends the stored name, day count and raw JSON of workout id to the server; it reads the
     * database rather than workoutBeans, so it reflects changes only after addNewData has run.
     */
    private void updateCustomWorkout(long id) {
        progressDialog.show();

        final CustomWorkout customWorkout = CommonFun.initDatabase().dbHelper().getCustomWorkout(id);

        Call<JsonElement> call = apiService.updateCustomWorkout("" + id,
                customWorkout.getWorkout_name(), customWorkout.getDay(), customWorkout.getRaw());

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressDialog.dismiss();
                if (!response.isSuccessful()) {
                    CommonFun.showSnackBar(activity, Constants.ErrorServerResponse + response.code());
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    // A successful status needs no action; any other status shows the server's
                    // message.
                    if (!jsonObject.getString("status").equalsIgnoreCase("success")) {
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                CommonFun.showSnackBar(activity, "" + t.getMessage());
                progressDialog.dismiss();
            }
        });
    }
}
