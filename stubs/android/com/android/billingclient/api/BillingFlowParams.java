/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which no registry
 * here serves. Written from the app's calls (PurchaseActivity, BaseActivity, AppUtils.BillingManager);
 * only the members the app uses. There is no Play Store here: the client answers "unpaid" (no
 * purchases) and knows no SKU details; only a test's own call (BillingClient.setTestPurchases,
 * BillingClient.setTestSkuDetails) can give it some.
 */
package com.android.billingclient.api;

/** What a billing flow is to buy: a SKU of a type. */
public class BillingFlowParams {

    private String sku;
    private String skuType;

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
