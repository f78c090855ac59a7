package com.bridavik.sbfitness.AppUtils;

/**
 * An adapter whose rows can be moved by drag and removed by swipe (ItemTouchHelper).
 */
public interface ItemTouchHelperAdapter {

    // a row was dragged from one position to another; true if the adapter moved it
    boolean onItemMove(int fromPosition, int toPosition);

    // a row was swiped away
    void onItemDismiss(int position);
}
