/*
 * Delivers a row click as a plain int position, without the view.
 */
package com.bridavik.sbfitness.AppUtils;

/**
 * Click on a list row, by position.
 */
public interface ClickListner {
    void getClick(int position);
}
