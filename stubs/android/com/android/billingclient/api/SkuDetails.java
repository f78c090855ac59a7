/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which no registry
 * here serves. Written from the app's calls (PurchaseActivity, BaseActivity, AppUtils.BillingManager);
 * only the members the app uses. There is no Play Store here: the client answers "unpaid" (no
 * purchases) and knows no SKU details; only a test's own call (BillingClient.setTestPurchases,
 * BillingClient.setTestSkuDetails) can give it some.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product offered by the store, read from its JSON ("productId", "type", "price"). */
public class SkuDetails {

    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public String getType() {
        return parsedJson.optString("type");
    }

    // the formatted price with its currency symbol, e.g. "$4.99"
    public String getPrice() {
        return parsedJson.optString("price");
    }
}
