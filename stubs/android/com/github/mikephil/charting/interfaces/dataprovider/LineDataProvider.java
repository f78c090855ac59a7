/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), a chart library that no registry
 * here serves. Written from the app's calls in HistoryChartActivity.
 * The chart as handed to an IFillFormatter (the app's formatter reads nothing from it).
 */
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Empty; MPAndroidChart's declares getLineData.
 */
public interface LineDataProvider {
}
