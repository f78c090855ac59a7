/*
 * Checks the subscription screen. Body parts stored in the database fill the list, and the prices
 * the billing client reports for three products fill the plan labels. A subscription whose
 * signature fails verification is not treated as bought. Each test tells BillingClient what to
 * answer before the activity is created, then calls idle() before reading the views.
 */
package com.bridavik.sbfitness.Activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bridavik.sbfitness.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.bridavik.sbfitness.TestUi.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Job 24: the purchase screen on the billing stand-in (unpaid unless a test says otherwise; its guest gate in SignInTest). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseActivityTest {

    @Before
    public void setUp() {
        install();
        firstLaunchDefaults();
    }

    @Test
    public void showsTheBodyPartsAndThePlansPricesFromBilling() throws Exception {
        db().insertBodyParts(bodyPart("1", "Chest"));
        db().insertBodyParts(bodyPart("2", "Legs"));
        // The assertions below tie each product to a label: fitness_free_plan_sb to
        // tvMonthlyPrice, fitness_yearly to tvYearlyPrice and one_month_plan to tvMonthlyPrice1.
        BillingClient.setTestSkuDetails(Arrays.asList(sku("fitness_free_plan_sb", "$4.99"),
                sku("fitness_yearly", "$35.00"), sku("one_month_plan", "$9.99")));
        PurchaseActivity activity = Robolectric.setupActivity(PurchaseActivity.class);
        idle();

        // Two rows, one for each body part inserted above.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvbody)).getAdapter().getItemCount());
        assertEquals("$4.99", text(activity, R.id.tvMonthlyPrice));
        assertEquals("$35.00", text(activity, R.id.tvYearlyPrice));
        assertEquals("$9.99", text(activity, R.id.tvMonthlyPrice1));
        assertEquals("$50", text(activity, R.id.tvOff));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hhView).getVisibility());
    }

    @Test
    public void aPurchaseThatFailsTheSignatureCheckDoesNotCount() throws Exception {
        signIn();
        // An active yearly subscription is reported whose signature string does not verify.
        BillingClient.setTestPurchases(BillingClient.SkuType.SUBS, Collections.singletonList(
                new Purchase("{\"productId\":\"fitness_yearly\"}", "c2lnbmVkIGJ5IG5vYm9keQ==")));
        PurchaseActivity activity = Robolectric.setupActivity(PurchaseActivity.class);
        idle();

        // Choosing the plan already reported as bought sends it through the signature check rather
        // than a new purchase.
        click(activity.findViewById(R.id.llYearly));
        // the bought plan reached Security.verifyPurchase, which refused it
        assertFalse(ShadowLog.getLogsForTag("Security").isEmpty());
        // The failed check produces neither a finish nor a success toast, so the purchase is not
        // counted.
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the JSON form that the SkuDetails constructor parses, with type "subs"; that parse
     * can throw, hence the throws clause.
     */
    private static SkuDetails sku(String id, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    private static String text(PurchaseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
