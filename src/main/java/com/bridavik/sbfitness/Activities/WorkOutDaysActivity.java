/*
 * Lets the user fill a custom workout day by day. onCreate loads the stored workout named by the
 * "id" extra, builds one empty entry per day in create mode, and shows them through DaysAdapter.
 * addWorkoutDaysName renames a day. chooseDialog records a day in selectedPos and offers two
 * paths: a catalogue exercise picked in ExerciseSelectActivity, merged in onActivityResult, or a
 * new custom exercise built in addWorkoutDialog from images kept in listImages. The menu action
 * writes every day as JSON back to the workout row, and the apiService methods post exercises,
 * images and the workout to the server.
 */
package com.bridavik.sbfitness.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bridavik.sbfitness.Adapter.DaysAdapter;
import com.bridavik.sbfitness.Adapter.ExcerciseDialogAdapter;
import com.bridavik.sbfitness.Adapter.ImagesAdapter;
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

public class WorkOutDaysActivity extends BaseActivity implements BSImagePicker.OnSingleImageSelectedListener {
    /**
     * Request code for ExerciseSelectActivity; onActivityResult only merges results that carry
     * this code.
     */
    private static final int SELECT_EXC_ACTIVTY = 1;
    private RecyclerView rvDays;
    DaysAdapter daysAdapter;
    /**
     * One entry per day, in display order. DaysAdapter gets this same list object, so changes to
     * it plus notifyDataSetChanged are enough to redraw.
     */
    List<ModelCustomWorkoutBean> workoutBeans;
    Activity activity = this;
    /**
     * Row id of the custom workout from the "id" extra (0 when absent); it is used both to load
     * the row and to overwrite its exercise JSON on save.
     */
    long id;
    /**
     * Index into workoutBeans of the day chosen in chooseDialog; -1 until a day is picked, and
     * afterwards it keeps the last chosen day.
     */
    int selectedPos = -1;
    private BSImagePicker singleSelectionPicker;
    /**
     * Reassigned each time addWorkoutDialog runs, so picker and upload callbacks fill the list in
     * the most recently opened form.
     */
    RecyclerView rvImages;
    /**
     * Image URI strings for the custom exercise being built; the picker handler caps additions at
     * 3 and the form's dismiss listener empties it.
     */
    List<String> listImages = new ArrayList<>();
    /**
     * Body parts shown by excDialog; item clicks use their adapter position as an index into this
     * list, so it must be the list the adapter was given.
     */
    List<BodyParts> bodyParts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into llFragmentView, a container from BaseActivity, instead of calling
        // setContentView, so the base layout and its title bar stay in place.
        getLayoutInflater().inflate(R.layout.activity_work_out_days, llFragmentView);
        rvDays = findViewById(R.id.rvDays);
        id = getIntent().getLongExtra("id", 0);
        CustomWorkout workout = dbHelper.getCustomWorkout(id);
        workoutBeans = new ArrayList<>();
        // The day count is stored as text; a non-numeric value makes parseInt throw before any
        // days are built.
        int days = Integer.parseInt(workout.getDay());

        // Only create mode pre-fills days; e.g. a day count of "3" gives "Day 1", "Day 2" and "Day
        // 3", each with an empty exercise list. In any other mode the list stays empty.
        if (getIntent().getStringExtra("for").equalsIgnoreCase("create")) {
            for (int i = 1; i <= days; i++) {
                workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, "", new ArrayList<ModelDayExerciseBean>()));
            }
        }
        setUpRv();
    }

    private void setUpRv() {
        rvDays.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built once over workoutBeans; later edits reach it through
        // notifyDataSetChanged, not by rebinding.
        daysAdapter = new DaysAdapter(activity, workoutBeans, null);
        rvDays.setAdapter(daysAdapter);
    }


    /**
     * Shows a name prompt for the day at postion; done writes the text into that bean and
     * refreshes the list, empty text keeps the dialog open with an error. Text of only spaces is
     * not empty and is accepted.
     */
    public void addWorkoutDaysName(final int postion) {
        final Dialog dialogDayName = new Dialog(activity);
        dialogDayName.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDayName.setContentView(R.layout.add_work_name);
        // Not cancelable, so back or an outside tap leaves it open; only the close and done icons
        // end it.
        dialogDayName.setCancelable(false);
        ImageView btn_done = dialogDayName.findViewById(R.id.ivDone);
        final EditText etExName = dialogDayName.findViewById(R.id.etExName);
        ImageView ivClose = dialogDayName.findViewById(R.id.ivClose);
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Dialog width is 90% of the screen width, truncated: a 1080 px wide display gives 972 px.
        int width = (int) (size.x * 0.9);
        dialogDayName.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogDayName.show();

    }


    /**
     * Stores pos before either path is chosen, because addWorkoutDialog's save and
     * onActivityResult both append to workoutBeans.get(selectedPos) later.
     */
    public void chooseDialog(int pos) {
        selectedPos = pos;
        final Dialog dialogChoose = new Dialog(activity);
        dialogChoose.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogChoose.setContentView(R.layout.choose_dialog);
        dialogChoose.setCancelable(false);
        //noinspection ConstantConditions
        dialogChoose.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogChoose.getWindow();
        // Wraps both dimensions and centres the dialog, with the transparent background set above
        // letting the layout draw its own shape.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        TextView tvExc = dialogChoose.findViewById(R.id.tvExc);
        TextView tvCamGal = dialogChoose.findViewById(R.id.tvCamGal);
        TextView tvCancel = dialogChoose.findViewById(R.id.tvCancel);


        tvExc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChoose.dismiss();
                // Catalogue path: the day is filled later, when ExerciseSelectActivity returns.
                excDialog();
            }
        });
        tvCamGal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChoose.dismiss();

                // Custom path: the form saves straight into the day at selectedPos.
                addWorkoutDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogChoose.dismiss();
            }
        });
        dialogChoose.show();
    }

    /**
     * Builds the custom exercise form. Done checks name, then image, then description, then reps,
     * and stops at the first empty one. When all are filled it inserts the exercise locally and
     * appends a "custom" entry to the selected day.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addWorkoutDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.new_workout);
        dialog.setCancelable(false);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialog.getWindow();
        // This 650 px width is replaced by the 90% width set just before show, since the later
        // setLayout call wins.
        window.setLayout(650, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        ImageView ivDone = dialog.findViewById(R.id.ivDone);
        final EditText etExName = dialog.findViewById(R.id.etExName);
        ImageView ivCloseEt = dialog.findViewById(R.id.ivCloseEt);
        LinearLayout llImages = dialog.findViewById(R.id.llImages);
        rvImages = dialog.findViewById(R.id.rvImages);
        final EditText etDesc = dialog.findViewById(R.id.etDesc);
        ImageView ivCloseEtDesc = dialog.findViewById(R.id.ivCloseEtDec);
        final EditText etRepete = dialog.findViewById(R.id.etRepete);
        ImageView ivCloseEtRepete = dialog.findViewById(R.id.ivCloseEtRepe);
        final WheelView wvMuscle = dialog.findViewById(R.id.wvMuscle);

        // A local list, separate from the field of the same name; the wheel's labels are the
        // titles in the order getAllBodyParts returns them.
        List<BodyParts> bodyParts = dbHelper.getAllBodyParts();
        String[] values = new String[bodyParts.size()];
        for (int i = 0; i < bodyParts.size(); i++) {
            values[i] = bodyParts.get(i).getBodypart_title();
        }
        wvMuscle.setOffset(1);
        wvMuscle.setItems(Arrays.asList(values));
        // Keeps wheel drags inside the dialog: on move the parent is told not to intercept, so a
        // scrolling container doesn't take the gesture. Up also calls performClick, and every
        // event is passed to the wheel's own onTouchEvent before being consumed by returning true.
        wvMuscle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_MOVE && v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }

                v.onTouchEvent(event); // handle all other events
                return true;
            }
        });

        llImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new pick is allowed while fewer than 3 images are held; each pick adds one
                // through onSingleImageSelected, so the list stops at 3.
                if (listImages.size() < 3) {
                    // The authority string is the FileProvider authority the picker uses for
                    // content URIs. Only one image per pick and no camera tile are offered.
                    singleSelectionPicker = new BSImagePicker.Builder("com.bridavik.sbfitness.fileprovider")
                            .setMaximumDisplayingImages(Integer.MAX_VALUE)
                            .setMaximumMultiSelectCount(1)
                            .setSpanCount(3)
                            .hideCameraTile()
                            .setGridSpacing(Utils.dp2px(2))
                            .setPeekHeight(Utils.dp2px(360))
                            .build();
                    singleSelectionPicker.show(getSupportFragmentManager(), "picker");
                } else {
                    Toast.makeText(activity, "You can add only 3 images", Toast.LENGTH_SHORT).show();
                }

            }
        });


        ivDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ename = etExName.getText().toString();
                String edes = etDesc.getText().toString();
                String ereps = etRepete.getText().toString();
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
                    // Images are stored as a JSON array text of the URI strings, in pick order.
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
                    // This local id, which hides the field of the same name, is the new exercise
                    // row id; the day entry keeps it as text.
                    long id = dbHelper.insertCustomExercise(customExercise);

                    // Existing exercises are copied into a new list and the new one is appended at
                    // the end, so earlier entries of the day keep their order.
                    List<ModelDayExerciseBean> beans = new ArrayList<>();
                    beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());

                    ModelDayExerciseBean dayExerciseBean = new ModelDayExerciseBean();
                    dayExerciseBean.setExercise_id(""+id);
                    dayExerciseBean.setExercise_title(ename);
                    dayExerciseBean.setExercise_type("custom");
                    // The first picked image becomes the day entry's thumbnail.
                    dayExerciseBean.setExercise_image(listImages.get(0));
                    beans.add(dayExerciseBean);
                    workoutBeans.get(selectedPos).setDayExerciseBeans(beans);
                    daysAdapter.notifyDataSetChanged();
                    // cancel also fires the dismiss listener below, which empties listImages for
                    // the next form.
                    dialog.cancel();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Runs for both close and done, so each new form starts with no images.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listImages.clear();
            }
        });


        // size the dialog to 90% of the screen width
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.9);
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);


        dialog.show();


    }

    /**
     * Server-first variant of the form's save: posts the fields, and only on a "success" status
     * inserts locally and appends a "custom" entry to the selected day. On any other status the
     * server message is shown and the dialog stays open.
     */
    private void addCustomExercise(final String ename, final String edes, final String ereps, final String images, final String muscle, final Dialog dialog) {
        progressDialog.show();
        String userid = "";
        try {
            // The user id comes from the stored "LoginModel" JSON; if that can't be parsed, userid
            // stays "" and the request is still sent.
            userid = new JSONObject(SharedPrefData.GetStringPref(activity, "LoginModel", "")).getString("user_id");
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
                    // The Gson body is re-parsed with org.json; a missing "status" key throws
                    // JSONException, which is only printed, so nothing is added and the dialog
                    // stays open.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                        CustomExercise customExercise = new CustomExercise();
                        customExercise.setExercise_name(ename);
                        customExercise.setDescription(edes);
                        customExercise.setReps(ereps);
                        customExercise.setImages(images);
                        customExercise.setMuscles(muscle);
                        long id = dbHelper.insertCustomExercise(customExercise);

                        List<ModelDayExerciseBean> beans = new ArrayList<>();
                        beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());

                        ModelDayExerciseBean dayExerciseBean = new ModelDayExerciseBean();
                        dayExerciseBean.setExercise_id(""+id);
                        dayExerciseBean.setExercise_title(ename);
                        dayExerciseBean.setExercise_type("custom");
                        // The thumbnail comes from listImages, not from the images argument, so it
                        // depends on the form's list still holding the picks.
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
                // Network failures show the throwable's message and hide the progress dialog; no
                // local insert happens.
                Log.e("onFailure: ", "" + t.getMessage());
                CommonFun.showSnackBar(activity, t.getMessage() + "");
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Shows the body-part catalogue in a 3-column grid. Tapping a part closes the dialog and opens
     * ExerciseSelectActivity with that part's id and title, and the chosen exercises come back
     * through onActivityResult.
     */
    private void excDialog() {

        final Dialog dialogExc = new Dialog(activity);
        dialogExc.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogExc.setContentView(R.layout.exc_dialog);
        dialogExc.setCancelable(false);
        //noinspection ConstantConditions
        dialogExc.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView ivCancel = dialogExc.findViewById(R.id.ivCancel);
        RecyclerView rvExc = dialogExc.findViewById(R.id.rvExc);
        rvExc.setLayoutManager(new GridLayoutManager(activity, 3));
        bodyParts.clear();
        // The field is replaced before the adapter is built, so click positions index the same
        // list the grid displays.
        bodyParts = CommonFun.initDatabase().dbHelper().getAllBodyParts();
        rvExc.setAdapter(new ExcerciseDialogAdapter(activity, bodyParts));

        rvExc.addOnItemTouchListener(new RecyclerTouchListener(activity, rvExc, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                dialogExc.dismiss();
                Intent intent = new Intent(activity, ExerciseSelectActivity.class);
                intent.putExtra("id", bodyParts.get(position).getBodypart_id());
                intent.putExtra("name", bodyParts.get(position).getBodypart_title());
                // Launched for a result, so selectedPos must still name the day when the activity
                // returns.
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
        dialogExc.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogExc.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the BaseActivity views and the title from the "name" extra are
        // restored after returning from ExerciseSelectActivity.
        enableViews(true);
        tvTitle.setText(getIntent().getStringExtra("name"));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // selectedPos must still point at the day chosen in chooseDialog, since results are
        // appended to that day; -1 means no day was chosen and the result is ignored.
        if (requestCode == SELECT_EXC_ACTIVTY && resultCode == Activity.RESULT_OK && selectedPos != -1) {
            // The "data" extra is a JSON array of exercise ids; e.g. ["12","15"] appends two
            // "regular" entries, in that order, after the day's existing ones. The day is updated
            // only after the loop, so a parse error leaves it unchanged.
            List<ModelDayExerciseBean> beans = new ArrayList<>();
            beans.addAll(workoutBeans.get(selectedPos).getDayExerciseBeans());
            try {
                JSONArray array = new JSONArray(data.getStringExtra("data"));
                for (int i = 0; i < array.length(); i++) {
                    Exercise exercise = dbHelper.getExercise(array.getString(i));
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.exe_details, menu);
        // Returning true shows the menu.
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The first menu item shows a tick in create mode and an edit icon otherwise.
        if (getIntent().getStringExtra("for").equalsIgnoreCase("create")) {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_tick));
        } else {
            menu.getItem(0).setIcon(getResources().getDrawable(R.drawable.ic_edit));
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:
                // Serialises every day. E.g. a day "Push" with one exercise becomes
                // {"name":"Push","exercise":[{"exercise_id":"5","exercise_name":…,"exercise_image":…,"type":"custom"}]},
                // while a day with no exercises gets the string "[]" in place of an array.
                JSONArray array = new JSONArray();
                try {
                    // With no days, as in non-create mode, nothing is saved and the screen stays
                    // open; the item is still reported as handled.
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
                                base.put("exercise", "[]");
                            }


                            array.put(base);
                        }
                        // Overwrites the workout row's exercise JSON by id with the whole day
                        // list, then closes the screen.
                        dbHelper.updateCustomWorkout(array.toString(), id);
                        finish();

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Picker callback: appends the chosen URI as text and rebinds the image strip of the open
     * form.
     */
    @Override
    public void onSingleImageSelected(Uri uri) {
        listImages.add(uri.toString());
        setImageRv(rvImages, listImages);
    }

    /**
     * Sets a new horizontal layout manager and adapter on each call; the strip is made visible
     * once it holds an image and is never hidden here.
     */
    public void setImageRv(RecyclerView recyclerView, List<String> listImages) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ImagesAdapter(activity, listImages));
        if (listImages.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void uploadExerciseImage(Uri uri) {
        progressDialog.show();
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
                CommonFun.showSnackBar(activity, t.getMessage() + "");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the stored workout's name, day count and raw exercise JSON. On a "success" status the
     * screen closes, on another status the message is shown and it stays open, and on a network
     * failure it shows the message and closes anyway.
     */
    private void addCustomWorkout(long id) {
        progressDialog.show();
        String userid = "";
        try {
            userid = new JSONObject(SharedPrefData.GetStringPref(activity, "LoginModel", "")).getString("user_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Re-reads the row, so the posted raw JSON is whatever updateCustomWorkout last stored.
        CustomWorkout customWorkout = dbHelper.getCustomWorkout(id);
        Call<JsonElement> call = apiService.addCustomWorkout(userid, customWorkout.getWorkout_name(), customWorkout.getDay(), customWorkout.getRaw());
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
                        finish();
                    } else {
                        CommonFun.showSnackBar(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                CommonFun.showSnackBar(activity, t.getMessage() + "");
                progressDialog.dismiss();
                finish();
            }
        });
    }
}
