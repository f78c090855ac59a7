/*
 * Ad stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network here: no ad is ever loaded or shown. Written from the app's
 * calls in BaseActivity.
 * Told how loading an ad went; both callbacks do nothing unless overridden.
 */
package com.google.android.gms.ads;

/**
 * The SDK's also has onAdOpened and onAdClosed.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
