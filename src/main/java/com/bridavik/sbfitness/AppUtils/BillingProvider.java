/*
 * Gives other code access to the BillingManager held by a screen.
 */
package com.bridavik.sbfitness.AppUtils;

/**
 * A screen that owns a BillingManager.
 */
public interface BillingProvider {

    BillingManager getBillingManager();
}
