/*
 * Shows the subscription plans with their store prices beside a horizontal list of body parts, and
 * starts a subscription purchase when a plan card is tapped. onCreate inflates the layout into the
 * base activity's container, binds the views, fills the list from the local database and sets up
 * billing, and onResume sets billing up again. Once the billing connection reports OK, the SKU ids
 * from BillingManager are queried and the returned prices are written into the plan views, which
 * are made visible after any price arrives. Purchase results come back to onPurchasesUpdated,
 * where each signature is checked before the activity closes with RESULT_OK.
 */
package com.bridavik.sbfitness.Activities;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.bridavik.sbfitness.Adapter.PurchasePlanAdapter;
import com.bridavik.sbfitness.AppUtils.BillingManager;
import com.bridavik.sbfitness.AppUtils.BillingProvider;
import com.bridavik.sbfitness.AppUtils.CommonFun;
import com.bridavik.sbfitness.AppUtils.Constants;
import com.bridavik.sbfitness.AppUtils.Security;
import com.bridavik.sbfitness.DBUtils.BodyParts;
import com.bridavik.sbfitness.R;
import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own BillingProvider, so handleManagerAndUiReady reaches the BillingManager through
 * this, and as the purchases listener of the BillingClient built in setUpBilling.
 */
public class PurchaseActivity extends BaseActivity implements BillingProvider, PurchasesUpdatedListener {

    LinearLayout llMonthly, llYearly, llOneMonth;
    RecyclerView rvbody;
    private List<BodyParts> bodyParts;
    private BillingManager mBillingManager;
    /**
     * Set to this in setUpBilling; price lookups go through it to getBillingManager.
     */
    private BillingProvider mBillingProvider;
    private BillingClient mBillingClient;
    /**
     * Starts true and is cleared after the first success toast, so several valid purchases in one
     * callback show the toast only once.
     */
    boolean bCheck = true;
    /**
     * Holds the plan cards and is made visible once a non-empty price list has arrived.
     */
    HorizontalScrollView hhView;
    TextView tvMonthlyPrice, tvYearlyPrice, tvOff, tvMonthlyPrice1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into llFragmentView from BaseActivity, so this screen fills the base activity's
        // container instead of replacing the content view.
        getLayoutInflater().inflate(R.layout.activity_purchase, llFragmentView);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // bindViews must run first, because setUpRv and the billing callbacks write into the views
        // it looks up.
        bindViews();
        setUpRv();
        setUpBilling();
    }

    /*=============================================================================================================
     * Setup Billings
     *============================================================================================================*/
    private void setUpBilling() {
        // A new manager and client are built on each call, and this runs from onCreate and again
        // from every onResume.
        mBillingManager = new BillingManager(PurchaseActivity.this);
        mBillingProvider = this;
        // This activity is the purchases listener, so the outcome of every launched purchase flow
        // lands in onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(activity).setListener(this).build();

        // Query the purchases
        BillingClientStateListener billingClientStateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int billingResponseCode) {
                // Prices are requested only after the connection reports OK; any other code leaves
                // the plan views as they were.
                if (billingResponseCode == BillingClient.BillingResponse.OK)
                    // The billing client is ready. You can query purchases here.
                    handleManagerAndUiReady();
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("disconnected", "disconnected");
            }
        };
        mBillingClient.startConnection(billingClientStateListener);
        mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
    }

    private void handleManagerAndUiReady() {
        // Takes the subscription SKU ids from the BillingManager and asks for their details; the
        // callback below fills the price views.
        List<String> inAppSkus = mBillingProvider.getBillingManager().getSkus(
                BillingClient.SkuType.SUBS);

        mBillingProvider.getBillingManager().querySkuDetailsAsync(BillingClient.SkuType.SUBS, inAppSkus, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList != null) {
                    // A null list shows nothing, while a non-OK code with a list shows the "Plan
                    // not found" toast.
                    if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                        // Positions in the returned list, not SKU ids, decide the views: entry 0
                        // goes to tvMonthlyPrice, entry 1 to tvYearlyPrice and entry 2 to
                        // tvMonthlyPrice1, and any further entries are ignored.
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            if (i == 0) {
                                tvMonthlyPrice.setText(skuDetailsList.get(0).getPrice());
                                try {
                                    // Drops the first and last characters of the second price and
                                    // removes commas before parsing; for "$59.99" this gives
                                    // "59.9", and 59.9 / 0.7 is about 85.57, shown as "$85.57"
                                    // with the first character reused as the currency sign.
                                    String strippedStr = skuDetailsList.get(1).getPrice().substring(1,skuDetailsList.get(1).getPrice().length()-1);
                                    char[] currency = skuDetailsList.get(1).getPrice().toCharArray();
                                    float yearlyPrice = Float.valueOf(strippedStr.replace(",",""));
                                    tvOff.setText(currency[0] +""+new DecimalFormat("##.##").format(yearlyPrice/0.7));
                                    // Adds strike-through to the derived price while keeping the
                                    // view's existing paint flags.
                                    tvOff.setPaintFlags(tvOff.getPaintFlags() |
                                            Paint.STRIKE_THRU_TEXT_FLAG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (i == 1) {
                                tvYearlyPrice.setText(skuDetailsList.get(1).getPrice());
                            }else if (i==2){
                                tvMonthlyPrice1.setText(skuDetailsList.get(2).getPrice());
                            }
                        }
                        //purchase button is visible when data fetched correct
                        if (!skuDetailsList.isEmpty())
                            hhView.setVisibility(View.VISIBLE);
                    } else
                        Toast.makeText(activity, "Plan not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setUpRv() {
        bodyParts = new ArrayList<>();
        // The empty list from the line above is replaced by the database result, which the
        // horizontal adapter shows as it is.
        bodyParts = CommonFun.initDatabase().dbHelper().getAllBodyParts();
        rvbody.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvbody.setAdapter(new PurchasePlanAdapter(activity, bodyParts));
    }

    private void bindViews() {

        llYearly = (LinearLayout) findViewById(R.id.llYearly);
        hhView = findViewById(R.id.hhView);
        llMonthly = (LinearLayout) findViewById(R.id.llMonthly);
        llOneMonth = (LinearLayout) findViewById(R.id.llOneMonth);
        rvbody = findViewById(R.id.rvbody);
        tvYearlyPrice = findViewById(R.id.tvYearlyPrice);
        tvOff = findViewById(R.id.tvOff);
        tvMonthlyPrice = findViewById(R.id.tvMonthlyPrice);
        tvMonthlyPrice1 = findViewById(R.id.tvMonthlyPrice1);

        // Each card click gives itself the red border, greys the other two and starts the flow for
        // its own SKU id.
        llYearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llYearly.setBackgroundResource(R.drawable.round_cor_red_border);
                llMonthly.setBackgroundResource(R.drawable.round_cor_grey_border);
                llOneMonth.setBackgroundResource(R.drawable.round_cor_grey_border);
                callBilling("fitness_yearly");

            }
        });

        llMonthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llMonthly.setBackgroundResource(R.drawable.round_cor_red_border);
                llOneMonth.setBackgroundResource(R.drawable.round_cor_grey_border);
                llYearly.setBackgroundResource(R.drawable.round_cor_grey_border);
                callBilling("fitness_free_plan_sb");
            }
        });

        llOneMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llOneMonth.setBackgroundResource(R.drawable.round_cor_red_border);
                llMonthly.setBackgroundResource(R.drawable.round_cor_grey_border);
                llYearly.setBackgroundResource(R.drawable.round_cor_grey_border);
                callBilling("one_month_plan");
            }
        });

    }

    private void callBilling(String plan) {
        // Guest users get the login dialog instead of a purchase flow; the flag counts as false
        // when it was never stored.
        if (SharedPrefData.GetBooleanPref(activity, Constants.isGuestMode, false)) {
            CommonFun.askLoginDialog(activity, 8);
        } else {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSku(plan).setType(BillingClient.SkuType.SUBS); // SkuType.SUB for subscription
            // Opens the store's subscription screen; its outcome arrives later in
            // onPurchasesUpdated.
            mBillingClient.launchBillingFlow(activity, builder.build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enableViews(true);
        hideMenu(8);
        tvTitle.setText(getString(R.string.fitness_and_bodybuilding));
        // Billing is set up again on every resume, so prices are reloaded each time the user comes
        // back to this screen.
        setUpBilling();
    }

    @Override
    public BillingManager getBillingManager() {
        return mBillingManager;
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // Only the signatures decide the outcome here, and a null list does nothing.
        if (purchases != null)
            for (Purchase purchase : purchases) {
                // Every valid purchase calls nextAction, but the first invalid signature returns
                // and skips the rest of the list.
                if (verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                    nextAction();
                } else
                    return;
            }
    }

    private void nextAction() {
        if (bCheck) {
            Toast.makeText(activity, "Successfully purchased!", Toast.LENGTH_SHORT).show();
            bCheck = false;
        }

        // RESULT_OK tells the calling screen the purchase went through before this activity
        // closes.
        setResult(RESULT_OK);
        finish();

    }

    private boolean verifyValidSignature(String signedData, String signature) {
        // Security purpose it's better to verify signature on backend.
        boolean result;
        try {
            // Checks the purchase JSON against its signature with the key from Constants; an
            // IOException counts as an invalid purchase.
            result = Security.verifyPurchase(Constants.base64Key, signedData, signature);

        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
