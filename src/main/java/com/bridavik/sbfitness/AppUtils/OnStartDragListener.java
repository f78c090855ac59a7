/*
 * Passes a row's holder to the code that owns the drag helper, so rows need no reference to that
 * helper.
 */
package com.bridavik.sbfitness.AppUtils;

import android.support.v7.widget.RecyclerView;

/**
 * Asked by a row's drag handle to start dragging that row.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
