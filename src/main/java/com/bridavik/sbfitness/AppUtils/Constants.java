/*
 * Fixes its values when the class first loads: BASE_URL reads the system property once and the
 * image and video prefixes are built from it, so setting the property later changes none of them.
 */
package com.bridavik.sbfitness.AppUtils;

/**
 * App-wide constants: shared preference keys, fixed texts and the server URLs. The server is one
 * setting, the system property "sbfitness.server"; the image and video prefixes follow it.
 */
public class Constants {

    // server base url (ends with "/"), used by ApiClient
    public static final String BASE_URL = System.getProperty("sbfitness.server", "http://127.0.0.1:8080/");

    // url prefixes of exercise images, of body part / workout / blog images and of videos
    public static final String imageBaseURL = BASE_URL + "images/";
    /**
     * Equal to imageBaseURL but a separate constant, so pointing one elsewhere does not move the
     * other.
     */
    public static final String imageBaseURLBODY = BASE_URL + "images/";
    public static final String videoBaseURLBODY = BASE_URL + "videos/";

    // shared preference keys
    public static final String isLoggedIn = "is_logged_in";
    /**
     * Preferences are stored under these exact texts, so renaming one leaves values saved under
     * the old text unread.
     */
    public static final String isGuestMode = "is_guest_mode";
    public static final String isAlarm = "is_alarm";
    public static final String adCount = "ad_count";

    // status value of a successful api answer
    public static final String isSuccess = "success";

    // device type sent with signup and login
    public static final String DeviceType = "android";

    /**
     * Ends with a space, so a code can follow it directly.
     */
    public static final String ErrorServerResponse = "Server error, code: ";
    public static final String NoInternet = "No internet connection";

    // Play licence public key (base64) for Security.verifyPurchase. None is made here: left empty, so no
    // purchase verifies.
    public static final String base64Key = "";
}
