/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which no registry
 * here serves. Written from the app's calls (PurchaseActivity, BaseActivity, AppUtils.BillingManager);
 * only the members the app uses. There is no Play Store here: the client answers "unpaid" (no
 * purchases) and knows no SKU details; only a test's own call (BillingClient.setTestPurchases,
 * BillingClient.setTestSkuDetails) can give it some.
 */
package com.android.billingclient.api;

import java.util.List;

/** Told the answer of a SKU details query. */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(@BillingClient.BillingResponse int responseCode, List<SkuDetails> skuDetailsList);
}
