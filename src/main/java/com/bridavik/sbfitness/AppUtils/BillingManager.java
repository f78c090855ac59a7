/*
 * Looks up product details with its own billing client: getSkus names the ids for a product type,
 * and querySkuDetailsAsync fetches their details, connecting the client first when it is not
 * ready. Results reach only the listener passed in.
 */
package com.bridavik.sbfitness.AppUtils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Knows the app's products and looks up their details (prices) with its own billing client,
 * connecting first when needed. Buying goes through the screen's own client.
 */
public class BillingManager {

    // subscription plans, in the order the purchase screen shows their prices: monthly, yearly,
    // one month
    private static final List<String> SUBS_SKUS = Arrays.asList("fitness_free_plan_sb", "fitness_yearly", "one_month_plan");

    /**
     * Built unconnected in the constructor; the first query that finds it not ready starts the
     * connection.
     */
    private final BillingClient mBillingClient;

    public BillingManager(Activity activity) {
        mBillingClient = BillingClient.newBuilder(activity).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // this client launches no billing flow
            }
        }).build();
    }

    /**
     * Returns a new list each call, so callers may change it; any type other than subscriptions,
     * such as INAPP, gets an empty list.
     */
    public List<String> getSkus(String skuType) {
        if (BillingClient.SkuType.SUBS.equals(skuType)) {
            return new ArrayList<>(SUBS_SKUS);
        }
        return new ArrayList<>();
    }

    public void querySkuDetailsAsync(String skuType, List<String> skus, final SkuDetailsResponseListener listener) {
        final SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        // Ready means connected, so the query goes straight out; otherwise it waits for setup to
        // finish.
        if (mBillingClient.isReady()) {
            mBillingClient.querySkuDetailsAsync(params, listener);
            return;
        }
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                // On failed setup the listener is still called, with that response code and a null
                // list, so listeners must accept null.
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    mBillingClient.querySkuDetailsAsync(params, listener);
                } else {
                    listener.onSkuDetailsResponse(billingResponseCode, null);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
}
