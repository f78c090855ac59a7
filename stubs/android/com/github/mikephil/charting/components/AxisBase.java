/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library that no registry
 * here serves. Written from the app's calls in HistoryChartActivity.
 * What both axes share: whether the chart draws them.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
