/*
 * Plots one stored workout record for a single exercise and date as a line chart, one point per
 * set, and lists the weight and reps of the first three sets beside it. onCreate loads the record
 * once from the intent extras "date", "exercise_id" and "type" and keeps it for the activity's
 * life. Three buttons switch the plotted value between weight, reps and weight times reps. Each
 * switch clears the chart and calls initChart, which parses the record's JSON, sizes the left axis
 * and hands the numbers to setData to build the line.
 */
package com.bridavik.sbfitness.Activities;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridavik.sbfitness.DBUtils.History;
import com.bridavik.sbfitness.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryChartActivity extends BaseActivity {

    private LineChart chart;
    private View view;

    /**
     * Labels for the weight and reps of sets one to three; initChart fills them on every call,
     * whichever value is plotted.
     */
    private TextView tvDate, tvDateBottom, tvOneWight, tvOneReps, tvTwoWight, tvTwoReps, tvThreeWight, tvThreeReps;
    private Button btnWeight, btnReps, btnPerformance;
    /**
     * Read from the intent in onCreate and passed with the "type" extra to dbHelper.checkByDate to
     * find the record.
     */
    String date, exercise_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getLayoutInflater().inflate(R.layout.activity_history_chart, llFragmentView);

        chart = (LineChart) findViewById(R.id.chart);
        view = findViewById(R.id.view);

        tvDate = (TextView) findViewById(R.id.tvDate);
        tvDateBottom = (TextView) findViewById(R.id.tvDateBottom);

        tvOneWight = (TextView) findViewById(R.id.tvOneWight);
        tvOneReps = (TextView) findViewById(R.id.tvOneReps);
        tvTwoWight = (TextView) findViewById(R.id.tvTwoWight);
        tvTwoReps = (TextView) findViewById(R.id.tvTwoReps);
        tvThreeWight = (TextView) findViewById(R.id.tvThreeWight);
        tvThreeReps = (TextView) findViewById(R.id.tvThreeReps);

        btnWeight = (Button) findViewById(R.id.btnWeight);
        btnReps = (Button) findViewById(R.id.btnReps);
        btnPerformance = (Button) findViewById(R.id.btnPerformance);

        date = getIntent().getStringExtra("date");
        exercise_id = getIntent().getStringExtra("exercise_id");
        // Final because the three click listeners capture it; every redraw reuses this one record
        // and never queries the database again.
        final History history = dbHelper.checkByDate(date, exercise_id, getIntent().getStringExtra("type"));

        // With touch and the drag and scale settings below all off, the chart is a static picture.
        chart.setTouchEnabled(false);

        tvDate.setText(history.getDate());
        tvDateBottom.setText(history.getDate());

        chart.setDrawGridBackground(false);

        // disable touch gestures
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);

        // Mode 0 plots weight, so the weight button starts gray to mark it as selected.
        initChart(history, 0);

        btnWeight.setBackgroundColor(getResources().getColor(R.color.gray));

        // In each listener gray marks the chosen button and colorPrimary the other two;
        // chart.clear() drops the chart data, so setData builds a fresh dataset for the new mode.
        btnReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWeight.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnReps.setBackgroundColor(getResources().getColor(R.color.gray));
                btnPerformance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                chart.clear();
                initChart(history, 1);
            }
        });

        btnWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWeight.setBackgroundColor(getResources().getColor(R.color.gray));
                btnReps.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnPerformance.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                chart.clear();
                initChart(history, 0);
            }
        });


        btnPerformance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWeight.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnReps.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnPerformance.setBackgroundColor(getResources().getColor(R.color.gray));
                chart.clear();
                initChart(history, 2);
            }
        });
    }

    /**
     * Turns the record's data into one value per set: type 0 takes weight, 1 takes reps, 2 takes
     * weight times reps. Any other type adds no values.
     */
    private void initChart(History history, int type) {
        YAxis leftAxis = chart.getAxisLeft();

        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(false);

        leftAxis.setDrawTopYLabelEntry(false);
        leftAxis.setDrawZeroLine(false);

        // One entry per element of the JSON array, in array order, which becomes the x position of
        // the point.
        List<Integer> values = new ArrayList<>();

        try {
            JSONArray array = new JSONArray(history.getData());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);

                if (type == 0) {
                    values.add(Integer.parseInt(object.getString("weight")));
                } else if (type == 1) {
                    values.add(Integer.parseInt(object.getString("reps")));
                } else if (type == 2) {
                    // Weight and reps are stored as strings and parsed to int. Example: weight
                    // "50" and reps "10" give 500.
                    int w = Integer.parseInt(object.getString("weight"));
                    int r = Integer.parseInt(object.getString("reps"));
                    values.add(w * r);
                }
                // Only indexes 0 to 2 have labels; later sets are charted but not listed.
                if (i == 0) {
                    tvOneWight.setText(object.getString("weight"));
                    tvOneReps.setText(object.getString("reps"));
                }
                if (i == 1) {
                    tvTwoWight.setText(object.getString("weight"));
                    tvTwoReps.setText(object.getString("reps"));
                }
                if (i == 2) {
                    tvThreeWight.setText(object.getString("weight"));
                    tvThreeReps.setText(object.getString("reps"));
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught; values parsed before the failure are still charted.
            e.printStackTrace();
        }
        // Five evenly spaced labels from 0 to the top. Example: values 40, 50, 60 give a maximum
        // of 90, labelled 0, 22.5, 45, 67.5 and 90. Collections.max needs at least one value and
        // throws on an empty list.
        leftAxis.setLabelCount(5, true);
        leftAxis.setAxisMaximum(Collections.max(values) + 30);
        leftAxis.setAxisMinimum(0f);

        setData(values);
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvTitle.setText(getIntent().getStringExtra("title"));
        enableViews(true);
    }

    /**
     * Converts the values to chart entries with x as the list index and y as the value, then
     * attaches them to the chart.
     */
    private void setData(List<Integer> list) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            values.add(new Entry(i, list.get(i)));
        }

        LineDataSet set1;

        // After chart.clear() the chart has no data, so calls from initChart go to the else branch
        // and create a new dataset.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set1.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // create a dataset
            set1 = new LineDataSet(values, "");

            set1.setDrawIcons(false);

            // A gap length of 0 leaves no spaces, so the line draws solid.
            set1.enableDashedLine(10f, 0f, 0f);

            // black lines and points
            set1.setColor(Color.BLACK);
            set1.setCircleColor(Color.BLACK);

            // line thickness and point size
            set1.setLineWidth(3f);
            set1.setCircleRadius(5f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // customize legend entry
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);

            // text size of values
            set1.setValueTextSize(9f);

            // draw selection line as dashed
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            set1.setDrawFilled(false);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Fills down to the left axis minimum, which initChart sets to 0; filling is
                    // off above.
                    return chart.getAxisLeft().getAxisMinimum();
                }
            });

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the data sets

            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            chart.setData(data);
        }
    }
}
