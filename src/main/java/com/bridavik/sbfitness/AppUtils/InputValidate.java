/*
 * Validates typed user input.
 */
package com.bridavik.sbfitness.AppUtils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of user input.
 */
public class InputValidate {

    /**
     * Null or empty text fails before the matcher runs; otherwise the whole text must match
     * Patterns.EMAIL_ADDRESS.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
