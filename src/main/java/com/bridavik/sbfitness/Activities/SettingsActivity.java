/*
 * Shows the settings screen inside the container inherited from BaseActivity and keeps two boolean
 * preferences in step with the views: whether the menu is shown and whether weights are in kg or
 * lbs. onCreate reads each stored value, defaulting to true, and styles the views to match before
 * any listener is attached. After that, the switch and the two unit labels write the new choice
 * back to SharedPrefData as the user changes it. The reminder label opens ReminderActivity, and
 * onResume sets the title and calls enableViews every time the screen returns.
 */
package com.bridavik.sbfitness.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private SwitchCompat switchMenu;
    private TextView tvKG, tvLBS, tvReminder;
    private ImageView ivArrow;
    private Button restores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the inherited llFragmentView rather than set with
        // setContentView, so every findViewById below depends on this line running first.
        getLayoutInflater().inflate(R.layout.activity_settings, llFragmentView);

        switchMenu = (SwitchCompat) findViewById(R.id.switchMenu);
        tvKG = (TextView) findViewById(R.id.tvKG);
        tvLBS = (TextView) findViewById(R.id.tvLBS);
        tvReminder = (TextView) findViewById(R.id.tvReminder);
        ivArrow = (ImageView) findViewById(R.id.ivArrow);
        restores = (Button) findViewById(R.id.restores);

        // Nothing saved yet gives true, so the menu starts visible on first launch.
        boolean isShowMenu = SharedPrefData.GetBooleanPref(SettingsActivity.this, "is_menu_show", true);

        // The listener is attached only further down, so this initial setChecked fires nothing and
        // does not write the preference again.
        switchMenu.setChecked(isShowMenu);


        if (isShowMenu) {
            hideMenu(View.VISIBLE);
        } else {
            hideMenu(View.GONE);
        }
        switchMenu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    SharedPrefData.SetBooleanPref(SettingsActivity.this, "is_menu_show", true);
                    hideMenu(View.VISIBLE);
                } else {
                    SharedPrefData.SetBooleanPref(SettingsActivity.this, "is_menu_show", false);
                    hideMenu(View.GONE);
                }

            }
        });

        // With no saved value the unit is kg until the user taps lbs.
        boolean isKG = SharedPrefData.GetBooleanPref(this, "is_kg_unit", true);

        // The selected unit is drawn filled with white text, the other one outlined
        if (isKG) {
            tvLBS.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvLBS.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units_));
            tvKG.setTextColor(Color.WHITE);
            tvKG.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units));
        } else {
            tvKG.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvKG.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units_));
            tvLBS.setTextColor(Color.WHITE);
            tvLBS.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units));
        }


        tvKG.setOnClickListener(this);
        tvLBS.setOnClickListener(this);
        tvReminder.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These run on every resume, so they are applied again when coming back from
        // ReminderActivity.
        tvTitle.setText(getString(R.string.Settings));
        enableViews(true);
    }

    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            // Uses the same styling as the isKG branch in onCreate and saves true; tapping the
            // unit that is already selected just rewrites the same values.
            case R.id.tvKG:

                tvLBS.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvLBS.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units_));
                SharedPrefData.SetBooleanPref(this, "is_kg_unit", true);
                tvKG.setTextColor(Color.WHITE);
                tvKG.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units));


                break;

            // Mirror of the kg case: saves false, outlines kg and fills lbs.
            case R.id.tvLBS:

                SharedPrefData.SetBooleanPref(this, "is_kg_unit", false);
                tvKG.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvKG.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units_));
                tvLBS.setTextColor(Color.WHITE);
                tvLBS.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_units));

                break;

            case R.id.tvReminder:
                // Settings stays on the back stack, so returning from reminders triggers onResume
                // again.
                startActivity(new Intent(SettingsActivity.this, ReminderActivity.class));
                break;
        }
    }
}
