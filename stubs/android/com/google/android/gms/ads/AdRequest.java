/*
 * Ad stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network here: no ad is ever loaded or shown. Written from the app's
 * calls in BaseActivity.
 * A request for an ad; the test devices it names change nothing, as no ad is loaded.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error an ad listener gets: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
