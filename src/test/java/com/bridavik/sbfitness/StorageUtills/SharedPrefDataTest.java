/*
 * Checks SharedPrefData on the test application: getters return the passed default until a value
 * is set, and clearSharedPreference removes the stored keys so the defaults come back.
 */
package com.bridavik.sbfitness.StorageUtills;

import android.content.Context;

import com.bridavik.sbfitness.AppUtils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefDataTest {

    @Test
    public void defaultsUntilSetAndAgainAfterLogoutClears() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(SharedPrefData.GetBooleanPref(context, "is_kg_unit", true));
        assertEquals("", SharedPrefData.GetStringPref(context, "LoginModel", ""));

        SharedPrefData.SetBooleanPref(context, Constants.isLoggedIn, true);
        SharedPrefData.SetStringPref(context, "LoginModel", "{\"user_id\":\"1\"}");
        assertTrue(SharedPrefData.GetBooleanPref(context, Constants.isLoggedIn, false));

        SharedPrefData.clearSharedPreference(context);
        // After clearing, each getter returns its passed default again, as it did before anything
        // was set.
        assertFalse(SharedPrefData.GetBooleanPref(context, Constants.isLoggedIn, false));
        assertEquals("", SharedPrefData.GetStringPref(context, "LoginModel", ""));
    }
}
