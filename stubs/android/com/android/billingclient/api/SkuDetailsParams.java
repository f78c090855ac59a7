/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which no registry
 * here serves. Written from the app's calls (PurchaseActivity, BaseActivity, AppUtils.BillingManager);
 * only the members the app uses. There is no Play Store here: the client answers "unpaid" (no
 * purchases) and knows no SKU details; only a test's own call (BillingClient.setTestPurchases,
 * BillingClient.setTestSkuDetails) can give it some.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Which SKUs of which type a details query asks for. */
public class SkuDetailsParams {

    private List<String> skusList = new ArrayList<>();
    private String skuType;

    public List<String> getSkusList() {
        return skusList;
    }

    public String getSkuType() {
        return skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
