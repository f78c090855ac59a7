/*
 * Lets a row change its look while it is picked up and restore it when released.
 */
package com.bridavik.sbfitness.AppUtils;

/**
 * A row that shows when ItemTouchHelper picks it up and lets it go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
