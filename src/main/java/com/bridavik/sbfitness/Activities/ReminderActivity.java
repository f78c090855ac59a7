/*
 * Lets the user set the reminder options kept in the first AppConfig row of the local database: a
 * daily reminder switch and time, a routine reminder switch and time, a number of inactive days,
 * and a reminder sound. Each change is written to the database at once and the cached appConfig is
 * then reloaded with getConfigData, so later checks read the saved state. Times and days are
 * picked in one shared wheel dialog, and the sound in a list dialog built from six bundled files.
 * Switching the daily reminder on or off, or saving a new daily time, schedules or cancels the
 * alarm through scheduleNotification and cancelAlarm.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridavik.sbfitness.Adapter.SoundAdapter;
import com.bridavik.sbfitness.ApiModel.ModelSoundsBean;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.WheelView;
import com.bridavik.sbfitness.DBUtils.AppConfig;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

public class ReminderActivity extends BaseActivity {

    private TextView tvTimeDaily, tvDaysTitle, tvRoutineTime, tvDays, tvReminder;
    private SwitchCompat tvSwitchDaily, tvSwitchRoutine;
    private ImageView ivArrow;
    private LinearLayout llmain;
    /**
     * Cached copy of the config row; it is reloaded after each write, because the listeners and
     * dialogs read it for the current state.
     */
    AppConfig appConfig;
    List<ModelSoundsBean> soundsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into llFragmentView from BaseActivity, so this screen sits inside the base
        // activity's container.
        getLayoutInflater().inflate(R.layout.activity_reminder, llFragmentView);

        tvTimeDaily = findViewById(R.id.tvTimeDaily);
        tvSwitchDaily = findViewById(R.id.tvSwitchDaily);
        tvDaysTitle = findViewById(R.id.tvDaysTitle);
        tvRoutineTime = findViewById(R.id.tvRoutineTime);
        tvSwitchRoutine = findViewById(R.id.tvSwitchRoutine);
        tvDays = findViewById(R.id.tvDays);
        tvReminder = findViewById(R.id.tvReminder);
        ivArrow = findViewById(R.id.ivArrow);
        llmain = findViewById(R.id.llmain);


        // Must load before the switches and texts below read from appConfig.
        getConfigData();

        // The checked state is set before the listener is attached, so restoring it neither writes
        // to the database nor touches the alarm.
        tvSwitchDaily.setChecked(appConfig.isDailyEnable());

        tvSwitchDaily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning on schedules the reminder and turning off cancels it; in both cases the
                // flag is saved afterwards and the cache reloaded.
                if (isChecked) {
                    scheduleNotification();
                } else {
                    cancelAlarm();
                }
                CommonFun.initDatabase().dbHelper().updateIsDailyAppConfig(isChecked);
                getConfigData();
            }
        });
        tvSwitchRoutine.setChecked(appConfig.isRoutineEnable());
        tvSwitchRoutine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag is saved for the routine reminder; no alarm is changed here.
                CommonFun.initDatabase().dbHelper().updateIsRoutineAppConfig(isChecked);
                getConfigData();

            }
        });

        tvDays.setText(appConfig.getDays());
        // With days "3" this reads "After 3 day of inactivity"; the dismiss listener in timePicker
        // rewrites it after each edit.
        tvDaysTitle.setText("After " + appConfig.getDays() + " day of inactivity");
        tvTimeDaily.setText(appConfig.getDailyTime());
        tvRoutineTime.setText(appConfig.getRoutineTime());

        tvTimeDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false asks for the hour and minute wheels; the days picker below passes true for
                // a single wheel of days.
                timePicker(tvTimeDaily, false);
            }
        });
        tvRoutineTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker(tvRoutineTime, false);
            }
        });
        tvDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker(tvDays, true);
            }
        });
        llmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the sound row opens the sound list dialog.
                soundPicker();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared title bar is reset on each resume, since other screens using the base
        // activity set their own titles.
        tvTitle.setText(getString(R.string.Reminder));
        enableViews(true);
    }

    public void getConfigData() {
        // Takes the first row only, so the config table must hold at least one row or get(0)
        // throws.
        appConfig = CommonFun.initDatabase().dbHelper().getAppConfig().get(0);
    }

    /**
     * With day true one wheel lists 1 to 30 days; otherwise two wheels list hours 00 to 23 and
     * minutes 00 to 59. Done saves the choice under the setting that matches textView's id and
     * updates its text.
     */
    private void timePicker(final TextView textView, final boolean day) {
        final Dialog dialogCreateDay = new Dialog(this);
        dialogCreateDay.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreateDay.setContentView(R.layout.dailog_intervel_picker);
        dialogCreateDay.setCancelable(true);
        dialogCreateDay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogCreateDay.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The dialog takes 90% of the screen width, for example 972 px on a display 1080 px wide.
        int width = (int) (point.x * 0.90);
        dialogCreateDay.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        final WheelView mvHour = (WheelView) dialogCreateDay.findViewById(R.id.wvHour);
        final WheelView mvMin = (WheelView) dialogCreateDay.findViewById(R.id.wvMin);
        TextView tvclose = dialogCreateDay.findViewById(R.id.ivClose);
        TextView tvdone = dialogCreateDay.findViewById(R.id.ivDone);
        mvHour.setOffset(1);
        mvMin.setOffset(1);
        if (day) {
            // Hides the minute wheel so only the day list is used.
            mvMin.setVisibility(View.GONE);
            mvHour.setItems(getList());
        } else {
            mvHour.setItems(getList(false));
            mvMin.setItems(getList(true));
        }
        tvclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreateDay.dismiss();
            }
        });

        tvdone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (day) {
                    // A day of "00" is refused with a snackbar; any other value is trimmed and
                    // saved as the inactivity days.
                    if (mvHour.getSeletedItem().equalsIgnoreCase("00")) {
                        CommonFun.showSnackBar(ReminderActivity.this, "Please select valid day");
                    } else {
                        textView.setText(mvHour.getSeletedItem());
                        CommonFun.initDatabase().dbHelper().updateDays(mvHour.getSeletedItem().trim());
                    }
                } else {
                    // Only 00:00 is refused; a time with either part non-zero, such as 00:15, is
                    // saved as "HH:mm".
                    if (mvHour.getSeletedItem().equalsIgnoreCase("00") && mvMin.getSeletedItem().equalsIgnoreCase("00")) {
                        CommonFun.showSnackBar(ReminderActivity.this, "Please select valid time");
                    } else {
                        // Both parts come already zero-padded from getList, so hour 7 and minute 5
                        // give "07:05".
                        String time = mvHour.getSeletedItem() + ":" + mvMin.getSeletedItem();
                        if (textView.getId() == R.id.tvTimeDaily) {
                            CommonFun.initDatabase().dbHelper().updateDailyTime(time);
                            // The alarm is cancelled and then, if the daily reminder is on,
                            // rescheduled so that it follows the newly saved daily time.
                            cancelAlarm();
                            if (appConfig.isDailyEnable())
                                scheduleNotification();
                        } else if (textView.getId() == R.id.tvRoutineTime) {
                            // The routine time is saved without any change to the alarm.
                            CommonFun.initDatabase().dbHelper().updateRoutineTime(time);
                        }
                        textView.setText(time);
                    }
                }
                // The dialog closes on Done even after a refused value, so the user must reopen
                // the picker to try again.
                dialogCreateDay.dismiss();
            }
        });

        dialogCreateDay.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs for Done, close and cancel alike, since a cancelled dialog is also
                // dismissed; it reloads the cache and refreshes the days title from the saved
                // value.
                getConfigData();
                tvDaysTitle.setText("After " + appConfig.getDays() + " day of inactivity");
            }
        });

        dialogCreateDay.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getConfigData();
            }
        });
        dialogCreateDay.show();
    }

    /**
     * Shows the bundled sounds in a vertical list with dividers, the stored sound marked active;
     * Done and close both just cancel the dialog.
     */
    private void soundPicker() {
        final Dialog dialogCreateDay = new Dialog(this);
        dialogCreateDay.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreateDay.setContentView(R.layout.dailog_sound_picker);
        dialogCreateDay.setCancelable(true);
        dialogCreateDay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogCreateDay.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.90);
        dialogCreateDay.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rvSound = dialogCreateDay.findViewById(R.id.rvSounds);

        TextView done = dialogCreateDay.findViewById(R.id.ivDone);
        TextView ivClose = dialogCreateDay.findViewById(R.id.ivClose);
        rvSound.setLayoutManager(new LinearLayoutManager(this));
        rvSound.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The list is rebuilt from appConfig on each opening, so the active mark follows the
        // config as last loaded.
        soundsBeans = prepareSoundBean();
        rvSound.setAdapter(new SoundAdapter(this, soundsBeans));

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreateDay.cancel();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogCreateDay.cancel();
            }
        });
        dialogCreateDay.show();
    }

    /**
     * With min false returns 24 hour labels "00" to "23", with min true 60 minute labels "00" to
     * "59"; "%02d" pads single digits, so 7 becomes "07".
     */
    public List getList(boolean min) {
        ArrayList<String> list = new ArrayList<>();
        if (!min) {
            for (int i = 0; i <= 23; i++) {
                list.add(String.format("%02d", i));
            }
        } else {
            for (int i = 0; i <= 59; i++) {
                list.add(String.format("%02d", i));
            }
        }
        return list;
    }

    /**
     * Day labels "1" to "30", without padding, for the single-wheel days picker.
     */
    public List getList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            list.add(i + "");
        }
        return list;
    }


    /**
     * Builds the six bundled sounds. The stored name marks at most one entry active, matched
     * case-insensitively against file names such as "sound_3.wav".
     */
    private List<ModelSoundsBean> prepareSoundBean() {

        List<ModelSoundsBean> modelSoundsBeans = new ArrayList<>();
        modelSoundsBeans.add(new ModelSoundsBean("Sound 1", "sound_1.wav", R.raw.sound_1, false));
        modelSoundsBeans.add(new ModelSoundsBean("Sound 2", "sound_2.wav", R.raw.sound_2, false));
        modelSoundsBeans.add(new ModelSoundsBean("Sound 3", "sound_3.wav", R.raw.sound_3, false));
        modelSoundsBeans.add(new ModelSoundsBean("Sound 4", "sound_4.wav", R.raw.sound_4, false));
        modelSoundsBeans.add(new ModelSoundsBean("Sound 5", "sound_5.wav", R.raw.sound_5, false));
        modelSoundsBeans.add(new ModelSoundsBean("Sound 6", "sound_6.wav", R.raw.sound_6, false));

        String name = appConfig.getActiveSound();
        for (ModelSoundsBean s : modelSoundsBeans) {
            if (s.getOrignal_name().equalsIgnoreCase(name)) {
                s.setActive(true);
                break;
            }
        }
        return modelSoundsBeans;
    }
}
