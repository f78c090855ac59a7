/*
 * Checks CommonFun.convertWeight: a stored kilogram value is shown in KG by default, and once
 * is_kg_unit is false it is shown in pounds, with 20 kg at about 2.2046 lb per kg rounded to
 * 44.09.
 */
package com.bridavik.sbfitness.AppUtils;

import android.app.Activity;

import com.bridavik.sbfitness.StorageUtills.SharedPrefData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommonFunTest {

    @Test
    public void weightsStoredInKgShowInTheChosenUnit() {
        // The activity is only built, not started; it serves only as the Context for the
        // preferences.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals("20 KG", CommonFun.convertWeight("20", activity));

        SharedPrefData.SetBooleanPref(activity, "is_kg_unit", false);
        assertEquals("44.09 LBS", CommonFun.convertWeight("20", activity));
    }
}
