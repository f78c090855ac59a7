/*
 * Builds a new interval program from a work time, a rest time and a round count chosen in wheel
 * picker dialogs. Tapping a row opens timePicker, whose Done button writes the chosen text to the
 * row and, for times, stores the length in milliseconds in workmills or restmills. The add menu
 * item validates the three texts, rejects a copy of an interval already listed, then saves the new
 * one as the only selected interval and finishes with RESULT_OK. Back navigation is allowed only
 * while at least one stored interval is selected.
 */
package com.bridavik.sbfitness.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bridavik.sbfitness.Adapter.IntervalAdapter;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.WheelView;
import com.bridavik.sbfitness.DBUtils.Intervals;
import com.bridavik.sbfitness.R;

import java.util.ArrayList;
import java.util.List;

public class IntervalActivity extends AppCompatActivity {

    /**
     * Static reference to the inflated options menu, set in onCreateOptionsMenu.
     */
    public static Menu myMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRound)
    TextView tvRound;
    @BindView(R.id.tvRestTime)
    TextView tvRestTime;
    @BindView(R.id.tvWorkTime)
    TextView tvWorkTime;
    @BindView(R.id.llWorkTime)
    LinearLayout llWorkTime;
    @BindView(R.id.llRestTime)
    LinearLayout llRestTime;
    @BindView(R.id.llRounds)
    LinearLayout llRounds;
    @BindView(R.id.tvWorkouts)
    TextView tvWorkouts;
    @BindView(R.id.rvWorkouts)
    RecyclerView rvWorkouts;
    IntervalAdapter intervalAdapter;
    /**
     * Snapshot of the stored intervals taken in onCreate; checkAllReady compares against it.
     */
    List<Intervals> intervals;


    /**
     * Lengths in milliseconds set by the picker's Done button; each stays 0 until its time is
     * picked.
     */
    long restmills = 0, workmills = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interval);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        setTitle("Intervals");

        intervals = new ArrayList<>();

        intervals.addAll(CommonFun.initDatabase().dbHelper().getAllInterval());
        rvWorkouts.setLayoutManager(new LinearLayoutManager(this));
        intervalAdapter = new IntervalAdapter(this, intervals);
        rvWorkouts.setAdapter(intervalAdapter);


    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar arrow through the same selection check as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        myMenu = menu;
        getMenuInflater().inflate(R.menu.exe_details, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Reloads from the database rather than using the field, so selection changes made after
        // onCreate count.
        List<Intervals> intervals = CommonFun.initDatabase().dbHelper().getAllInterval();
        for (int i = 0; i < intervals.size(); i++) {
            if (intervals.get(i).isSelected()) {
                super.onBackPressed();
                return;
            }
        }
        // No interval is selected, so the activity stays open and shows a snackbar.
        CommonFun.showSnackBar(this, "Please select at least one interval program");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_add:
                String work = tvWorkTime.getText().toString();
                String rest = tvRestTime.getText().toString();
                String round = tvRound.getText().toString();

                // "00:00" is the text the picker produces for 0 minutes and 0 seconds; such a time
                // is refused.
                if (work.equalsIgnoreCase("00:00")) {
                    CommonFun.showSnackBar(this, "Please select valid work time");
                } else if (rest.equalsIgnoreCase("00:00")) {
                    CommonFun.showSnackBar(this, "Please select valid rest time");
                } else if (round.equalsIgnoreCase("0")) {
                    CommonFun.showSnackBar(this, "Please select valid rounds");
                } else if (checkAllReady(work, rest, round))
                    CommonFun.showSnackBar(this, "Interval Already Exist.");
                else
                    addInterval(work, rest, round, workmills, restmills);
                // The add item is handled here in every case, valid or not.
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when a listed interval has the same work, rest and round texts, compared
     * without regard to case; the loop stops at the first match.
     */
    private boolean checkAllReady(String work, String rest, String round) {
        boolean isready = false;
        for (int i = 0; i < intervals.size(); i++) {
            if (intervals.get(i).getWorkTime().equalsIgnoreCase(work) && intervals.get(i).getRestTime().equalsIgnoreCase(rest)
                    && intervals.get(i).getRound().equalsIgnoreCase(round)) {
                isready = true;
                break;
            } else
                isready = false;
        }
        return isready;
    }

    private void addInterval(String work, String rest, String round, long workmills, long restmills) {
        // Deselects every stored interval first, so the inserted one becomes the only selected
        // interval.
        CommonFun.initDatabase().dbHelper().updateIntervalAll(false);
        Intervals intervals = new Intervals();
        intervals.setWorkTime(work);
        // The millisecond lengths are stored as decimal strings, for example "330000" for 05:30.
        intervals.setWorkTimeMillis("" + workmills);
        intervals.setRestTime(rest);
        intervals.setRestTimeMillis("" + restmills);
        intervals.setRound(round);
        intervals.setSelected(true);
        CommonFun.initDatabase().dbHelper().insertInterval(intervals);
        Intent intent = new Intent();
        // Returns RESULT_OK with an empty intent to whoever started this activity.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Shows one picker dialog. isNumber uses a single wheel of 1 to 15 for rounds; otherwise two
     * wheels list 00 to 59 minutes and 00 to 59 seconds. type picks the target: 1 work time, 2
     * rest time, anything else rounds.
     */
    private void timePicker(boolean isNumber, int type) {
        final Dialog dialogCreateDay = new Dialog(this);
        dialogCreateDay.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCreateDay.setContentView(R.layout.dailog_intervel_picker);
        dialogCreateDay.setCancelable(true);
        dialogCreateDay.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = dialogCreateDay.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Widens the dialog to 90% of the screen width, replacing the MATCH_PARENT width set
        // above.
        int width = (int) (size.x * 0.9);
        dialogCreateDay.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        final WheelView mvMin = (WheelView) dialogCreateDay.findViewById(R.id.wvHour);
        final WheelView mvSec = (WheelView) dialogCreateDay.findViewById(R.id.wvMin);
        TextView tvclose = (TextView) dialogCreateDay.findViewById(R.id.ivClose);
        TextView tvdone = (TextView) dialogCreateDay.findViewById(R.id.ivDone);
        mvMin.setOffset(1);
        mvSec.setOffset(1);
        if (isNumber) {
            mvSec.setVisibility(View.GONE);
            List<String> num = new ArrayList<>();
            // Rounds run from 1 to 15; 0 is never offered.
            for (int i = 1; i < 16; i++)
                num.add("" + i);

            mvMin.setItems(num);

        } else {
            mvMin.setItems(getList(true));
            mvSec.setItems(getList(false));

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

                if (type == 1) {
                    // Strips the unit before parsing. Example: "05 Min" and "30 Sec" give 5 and
                    // 30, so workmills is 5 * 60000 + 30 * 1000 = 330000.
                    int mints = Integer.parseInt(mvMin.getSeletedItem().replace("Min", "").trim());
                    int sec = Integer.parseInt(mvSec.getSeletedItem().replace("Sec", "").trim());
                    long mintsmills = mints * 60 * 1000;
                    long secmills = sec * 1000;

                    // "05 " + ": " + "30 " becomes "05:30" once all whitespace is removed, the
                    // same form the add check compares with "00:00".
                    String time = mvMin.getSeletedItem().replace("Min", "") + ": " + mvSec.getSeletedItem().replace("Sec", "");
                    tvWorkTime.setText(time.replaceAll("\\s+", ""));
                    workmills = mintsmills + secmills;


                } else if (type == 2) {
                    int mints = Integer.parseInt(mvMin.getSeletedItem().replace("Min", "").trim());
                    int sec = Integer.parseInt(mvSec.getSeletedItem().replace("Sec", "").trim());

                    long mintsmills = mints * 60 * 1000;
                    long secmills = sec * 1000;

                    String time = mvMin.getSeletedItem().replace("Min", "") + ": " + mvSec.getSeletedItem().replace("Sec", "");
                    tvRestTime.setText(time.replaceAll("\\s+", ""));
                    restmills = mintsmills + secmills;


                } else {
                    // Rounds store the wheel text unchanged, such as "3".
                    tvRound.setText(mvMin.getSeletedItem());

                }
                // Closes the dialog only after the chosen value has been stored.
                dialogCreateDay.dismiss();
            }
        });

        dialogCreateDay.show();
    }

    @OnClick({R.id.llRestTime, R.id.llRounds, R.id.llWorkTime})
    public void onViewClicked(View view) {
        // Each row opens the picker with its own type: 1 for work, 2 for rest, 3 for rounds.
        switch (view.getId()) {
            case R.id.llRestTime:
                timePicker(false, 2);
                break;
            case R.id.llRounds:
                timePicker(true, 3);
                break;
            case R.id.llWorkTime:
                timePicker(false, 1);
                break;
        }
    }

    /**
     * Returns 60 labels, "00 Min" to "59 Min" when min is true, otherwise "00 Sec" to "59 Sec";
     * the two-digit form keeps the parsed time text in mm:ss form.
     */
    public List getList(boolean min) {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i <= 59; i++) {
            if (min)
                list.add(String.format("%02d", i) + " Min");
            else
                list.add(String.format("%02d", i) + " Sec");
        }
        return list;
    }


}
