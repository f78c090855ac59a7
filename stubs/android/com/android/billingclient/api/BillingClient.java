/*
 * Stand-in for Google Play Billing Library 1.x (com.android.billingclient:billing), which no registry
 * here serves. Written from the app's calls (PurchaseActivity, BaseActivity, AppUtils.BillingManager);
 * only the members the app uses. There is no Play Store here: the client answers "unpaid" (no
 * purchases) and knows no SKU details; only a test's own call (BillingClient.setTestPurchases,
 * BillingClient.setTestSkuDetails) can give it some.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The billing client. Like the real one it answers asynchronously on the main thread, and
 * queries fail with SERVICE_DISCONNECTED until startConnection has finished.
 */
public class BillingClient {

    /** Response codes (the subset the app uses). */
    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
    }

    /** Product types. */
    public @interface SkuType {
        String SUBS = "subs";
    }

    // what the device holds, by SKU type, and the store's SKU details: set only by tests
    private static final Map<String, List<Purchase>> testPurchases = new HashMap<>();
    private static final List<SkuDetails> testSkuDetails = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is not used here; the real builder keeps it so that the client can bind to the
     * Play Store's billing service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    /** For tests only: the purchases of this type the user holds (null or empty: none). */
    public static void setTestPurchases(String skuType, List<Purchase> purchases) {
        testPurchases.remove(skuType);
        if (purchases != null) {
            testPurchases.put(skuType, new ArrayList<>(purchases));
        }
    }

    /** For tests only: the SKU details the store offers (null or empty: none). */
    public static void setTestSkuDetails(List<SkuDetails> skuDetails) {
        testSkuDetails.clear();
        if (skuDetails != null) {
            testSkuDetails.addAll(skuDetails);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // This always reports OK on the next main-loop turn and never drops the
                // connection, whereas the real client binds to the Play Store and may report
                // failure codes or call onBillingServiceDisconnected.
                ready = true;
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> held = testPurchases.get(skuType);
        return new Purchase.PurchasesResult(held == null ? new ArrayList<Purchase>() : new ArrayList<>(held));
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        if (!ready) {
            responseListener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            return;
        }
        final List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            for (SkuDetails details : testSkuDetails) {
                if (details.getSku().equals(sku) && details.getType().equals(params.getSkuType())) {
                    found.add(details);
                }
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(BillingResponse.OK, found);
            }
        });
    }

    /**
     * There is no store to buy from: the flow completes only for a SKU that a test has put among
     * the held purchases; any other SKU is unavailable.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        Purchase bought = null;
        List<Purchase> held = testPurchases.get(params.getSkuType());
        if (held != null) {
            for (Purchase purchase : held) {
                if (purchase.getSku().equals(params.getSku())) {
                    bought = purchase;
                }
            }
        }
        final int response = bought == null ? BillingResponse.ITEM_UNAVAILABLE : BillingResponse.OK;
        final List<Purchase> purchases = bought == null ? null : Collections.singletonList(bought);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(response, purchases);
            }
        });
        return response;
    }
}
