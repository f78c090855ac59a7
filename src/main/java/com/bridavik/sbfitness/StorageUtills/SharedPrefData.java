/*
 * Wraps one private SharedPreferences file that all callers share, with static get/set pairs for
 * booleans, strings and ints. Each get returns the given default when the key is missing.
 */
package com.bridavik.sbfitness.StorageUtills;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's shared preferences (one preference file for the whole app).
 */
public class SharedPrefData {

    /**
     * Every method goes through this one file name, so keys from all callers share a single
     * namespace.
     */
    private static final String PREF_NAME = "sbfitness_pref";

    private static SharedPreferences getPref(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only; Android returns the same instance
        // for the same name, so repeated calls are cheap.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static boolean GetBooleanPref(Context context, String key, boolean def) {
        // Returns def when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return getPref(context).getBoolean(key, def);
    }

    public static void SetBooleanPref(Context context, String key, boolean value) {
        // apply() changes the in-memory values at once and writes to disk in the background,
        // without reporting a result.
        getPref(context).edit().putBoolean(key, value).apply();
    }

    public static String GetStringPref(Context context, String key, String def) {
        return getPref(context).getString(key, def);
    }

    public static void SetStringPref(Context context, String key, String value) {
        getPref(context).edit().putString(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int def) {
        return getPref(context).getInt(key, def);
    }

    public static void setIntPref(Context context, String key, int value) {
        getPref(context).edit().putInt(key, value).apply();
    }

    // removes every stored value (logout)
    public static void clearSharedPreference(Context context) {
        // Removes only the keys in this preference file.
        getPref(context).edit().clear().apply();
    }
}
