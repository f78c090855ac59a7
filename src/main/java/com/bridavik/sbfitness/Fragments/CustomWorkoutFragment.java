/*
 * Shows the days of a stored custom workout in an editable list. onViewCreated reads the workout
 * id from the arguments, loads the CustomWorkout from the database, and turns its day count and
 * raw JSON into one ModelCustomWorkoutBean per day. Only after that list is built does setUpRv
 * hand it to a DaysEditAdapter. A picked image is appended to listImages and shown through
 * setImageRv.
 */
package com.bridavik.sbfitness.Fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridavik.sbfitness.Adapter.DaysEditAdapter;
import com.bridavik.sbfitness.Adapter.ImagesAdapter;
import com.bridavik.sbfitness.ApiModel.ModelCustomWorkoutBean;
import com.bridavik.sbfitness.ApiModel.ModelDayExerciseBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.DBUtils.CustomWorkout;
import com.bridavik.sbfitness.R;
import com.asksira.bsimagepicker.BSImagePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomWorkoutFragment extends Fragment implements BSImagePicker.OnSingleImageSelectedListener {

    Activity activity;

    @BindView(R.id.rvDays)
    RecyclerView rvDays;
    RecyclerView rvImages;


    DaysEditAdapter daysAdapter;
    Unbinder unbinder;
    List<String> listImages = new ArrayList<>();

    private static final int SELECT_EXC_ACTIVTY = 1;
    /**
     * Null until onViewCreated fills it, so setUpRv must run after that loop.
     */
    List<ModelCustomWorkoutBean> workoutBeans;

    long id;


    public CustomWorkoutFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_custom_workout, container, false);
        // Binding must happen here, before onViewCreated uses rvDays through setUpRv; the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs non-null arguments carrying a long "id"; a missing key reads as 0.
        id = getArguments().getLong("id");

        CustomWorkout workout = CommonFun.initDatabase().dbHelper().getCustomWorkout(id);
        workoutBeans = new ArrayList<>();


        // The day count is stored as text and parsed here, so a non-numeric value throws
        // NumberFormatException before any day is built. Example: "3" yields Day 1, Day 2 and Day
        // 3.
        int days = Integer.parseInt(workout.getDay());
        for (int i = 1; i <= days; i++) {
            if (workout.getRaw() != null) {

                try {
                    JSONArray array = new JSONArray(workout.getRaw());
                    // Day i is read from array index i-1; with 2 entries for 3 days,
                    // getJSONObject(2) throws and Day 3 falls back to an empty day.
                    JSONObject object = array.getJSONObject(i-1);

                    List<ModelDayExerciseBean> dayExerciseBeans = new ArrayList<>();


                    // getString returns the exercise array as text, so an empty array equals "[]"
                    // and is skipped, leaving the day with no exercises.
                    if (!object.getString("exercise").equalsIgnoreCase("[]")) {
                        JSONArray exercise = object.getJSONArray("exercise");
                        for (int j = 0; j < exercise.length(); j++) {

                            JSONObject objExercise = exercise.getJSONObject(j);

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
                    e.printStackTrace();

                    // Any JSON error for a day, such as a missing "name" key, drops that day's
                    // partly read exercises and adds a blank day instead, so the list still holds
                    // exactly days entries.
                    workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, "", new ArrayList<>()));
                }


            } else {
                workoutBeans.add(new ModelCustomWorkoutBean("Day " + i, "", new ArrayList<>()));
            }
        }


        setUpRv();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    private void setUpRv() {
        rvDays.setLayoutManager(new LinearLayoutManager(activity));
        daysAdapter = new DaysEditAdapter(activity, workoutBeans);
        rvDays.setAdapter(daysAdapter);
    }


    private BSImagePicker singleSelectionPicker;


    @Override
    public void onSingleImageSelected(Uri uri) {

        listImages.add(uri.toString());
        setImageRv(rvImages, listImages);

    }

    /**
     * Rebuilds the horizontal adapter on each call and makes the view visible once the list has an
     * image; an empty list leaves visibility as it was.
     */
    public void setImageRv(RecyclerView recyclerView, List<String> listImages) {
        //IMAGE ADAPTER
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        ImagesAdapter imagesAdapter = new ImagesAdapter(activity, listImages);
        recyclerView.setAdapter(imagesAdapter);
        if (listImages.size() > 0)
            recyclerView.setVisibility(View.VISIBLE);
    }

}
