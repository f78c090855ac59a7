/*
 * Ad stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network here: no ad is ever loaded or shown. Written from the app's
 * calls in BaseActivity.
 * A request for an ad, with the test devices it names.
 */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class AdRequest {

    /** The error an ad listener gets: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    public static final class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
