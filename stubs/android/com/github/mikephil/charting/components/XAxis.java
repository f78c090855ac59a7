/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library that no registry
 * here serves. Written from the app's calls in HistoryChartActivity.
 * The x axis: when enabled, the chart labels each entry's x value under the plot.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
