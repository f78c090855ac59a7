/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library that no registry
 * here serves. Written from the app's calls in HistoryChartActivity.
 * A View that keeps the LineData it is given and draws it in onDraw: each data set as lines between
 * its points (scaled to the view between the left axis' range and the data's x range) with a
 * circle per point, plus the labels of the enabled axes. Touch, drag, scale and pinch are not
 * implemented, so their setters change nothing; nor does the grid background switch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View implements LineDataProvider {

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextSize(10 * density);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(Math.max(1f, density / 2));
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data; the chart is empty until setData. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Re-reads the data's bounds and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            String text = "No chart data available";
            canvas.drawText(text, (getWidth() - labelPaint.measureText(text)) / 2, getHeight() / 2f, labelPaint);
            return;
        }
        axisLeft.calculate(data.getYMin(), data.getYMax());
        axisRight.calculate(data.getYMin(), data.getYMax());

        // Label space is a fixed five-character width here, while the library measures the widest
        // label it will draw.
        float labelWidth = labelPaint.measureText("00000");
        float textHeight = labelPaint.getTextSize();
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? labelWidth : 0) + 8 * density;
        float right = getWidth() - getPaddingRight() - (axisRight.isEnabled() ? labelWidth : 0) - 8 * density;
        float top = getPaddingTop() + textHeight;
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isEnabled() ? 2 * textHeight : textHeight);
        if (right <= left || bottom <= top) {
            return;
        }
        // The left axis gives the y range the lines are drawn in.
        float yMin = axisLeft.getAxisMinimum();
        float yMax = axisLeft.getAxisMaximum();
        float xMin = data.getXMin();
        float xMax = data.getXMax();

        if (axisLeft.isEnabled()) {
            drawYLabels(canvas, axisLeft, left, right, top, bottom, getPaddingLeft(), Paint.Align.LEFT);
        }
        if (axisRight.isEnabled()) {
            drawYLabels(canvas, axisRight, left, right, top, bottom, getWidth() - getPaddingRight(), Paint.Align.RIGHT);
        }

        // Every set is drawn against the left axis' range here, while the library plots each set
        // against the axis it depends on.
        for (int s = 0; s < data.getDataSetCount(); s++) {
            ILineDataSet set = data.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) {
                continue;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            linePaint.setPathEffect(set.getDashPathEffect());
            path.reset();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = scale(e.getX(), xMin, xMax, left, right);
                float py = scale(e.getY(), yMin, yMax, bottom, top);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, linePaint);

            float radius = set.getCircleRadius() * density;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = scale(e.getX(), xMin, xMax, left, right);
                float py = scale(e.getY(), yMin, yMax, bottom, top);
                circlePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, radius, circlePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, radius / 2, circlePaint);
                }
                // One label is drawn under each point from its raw x, while the library spaces x
                // labels along the axis by its own label count and value formatter.
                if (xAxis.isEnabled()) {
                    String label = format(e.getX());
                    canvas.drawText(label, px - labelPaint.measureText(label) / 2, bottom + 1.5f * textHeight, labelPaint);
                }
            }
        }
    }

    /** Evenly spaced labels (and light grid lines) from the axis minimum to its maximum. */
    private void drawYLabels(Canvas canvas, YAxis axis, float left, float right, float top, float bottom,
                             float x, Paint.Align align) {
        int count = axis.getLabelCount();
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        labelPaint.setTextAlign(align);
        for (int i = 0; i < count; i++) {
            if (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                break;
            }
            float value = min + (max - min) * i / (count - 1);
            float y = scale(value, min, max, bottom, top);
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(format(value), x, y + labelPaint.getTextSize() / 3, labelPaint);
        }
        labelPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawZeroLineEnabled() && min <= 0 && max >= 0) {
            float y = scale(0, min, max, bottom, top);
            canvas.drawLine(left, y, right, y, labelPaint);
        }
    }

    /** value's place between from and to (a single x in the middle). */
    private static float scale(float value, float min, float max, float from, float to) {
        if (max <= min) {
            return (from + to) / 2;
        }
        return from + (value - min) / (max - min) * (to - from);
    }

    private static String format(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }
}
