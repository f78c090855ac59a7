/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library that no registry
 * here serves. Written from the app's calls in HistoryChartActivity.
 * A y axis: its range (set, or taken from the data) and its labels.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean drawTopYLabelEntry = true;
    private boolean drawZeroLine = false;
    private int labelCount = 6;
    private boolean customMinimum, customMaximum;
    private float axisMinimum = 0f, axisMaximum = 0f;

    public void setDrawTopYLabelEntry(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /**
     * count labels (at least 2) from the minimum to the maximum. They are always evenly spaced
     * from the minimum to the maximum, so force changes nothing.
     */
    public void setLabelCount(int count, boolean force) {
        // No upper cap here; MPAndroidChart also caps the count at 25.
        labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Takes the ends not set by setAxisMinimum/setAxisMaximum from the data's range. */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax;
        }
        // A flat range only raises the maximum by 1 here; MPAndroidChart also lowers the minimum
        // by 1 and pads unset ends by spaceTop and spaceBottom.
        if (axisMaximum <= axisMinimum) {
            axisMaximum = axisMinimum + 1f;
        }
    }
}
