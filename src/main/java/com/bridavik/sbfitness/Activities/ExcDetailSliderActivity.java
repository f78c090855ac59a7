/*
 * Adds paging to the single-exercise screen over a list of exercises passed as JSON. The parent
 * first shows the starting entry. This class then parses the list, shows the slider bar and
 * connects previous and next to moveTo. moveTo swaps the inherited exerciseId and type, runs
 * showExercise again and refreshes the position label.
 */
package com.bridavik.sbfitness.Activities;

import android.os.Bundle;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The detail and log of ExcDetailActivity for a day's exercises: "data" is a JSON array of
 * {"id","type"} ("regular" or "custom"), shown from index "current" on, with previous/next moving
 * between them. History rows carry the shown entry's type.
 */
public class ExcDetailSliderActivity extends ExcDetailActivity {

    /**
     * Starts empty, so if the "data" string cannot be parsed there is nothing to move to and
     * moveTo rejects every position.
     */
    private JSONArray entries = new JSONArray();
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super shows "exercise_id"/"type", the entry at "current".
        super.onCreate(savedInstanceState);
        current = getIntent().getIntExtra("current", 0);
        try {
            entries = new JSONArray(getIntent().getStringExtra("data"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        llSlider.setVisibility(View.VISIBLE);
        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveTo(current - 1);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moveTo(current + 1);
            }
        });
        updateSlider();
    }

    private void moveTo(int position) {
        // Out-of-range positions are ignored, which covers the ends together with the hidden
        // buttons.
        if (position < 0 || position >= entries.length()) {
            return;
        }
        try {
            JSONObject entry = entries.getJSONObject(position);
            exerciseId = entry.getString("id");
            type = entry.getString("type");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // current only changes after the entry has been read, so a malformed entry leaves both the
        // screen and the position unchanged.
        current = position;
        showExercise();
        updateSlider();
    }

    // Previous and next are hidden at the ends; the position reads e.g. "2 / 5".
    private void updateSlider() {
        tvPrevious.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        tvNext.setVisibility(current < entries.length() - 1 ? View.VISIBLE : View.INVISIBLE);
        tvSliderPosition.setText((current + 1) + " / " + entries.length());
    }
}
