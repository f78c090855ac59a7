/*
 * Ad stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network here: no ad is ever loaded or shown. Written from the app's
 * calls in BaseActivity.
 * An ad's size; -1 width is full width, -2 height is automatic.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
