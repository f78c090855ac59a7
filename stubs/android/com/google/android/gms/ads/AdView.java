/*
 * Ad stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry here
 * serves. There is no ad network here: no ad is ever loaded or shown. Written from the app's
 * calls in BaseActivity.
 * A banner that stays empty: it takes no room and loadAd finds no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        // An unset size or unit id only shows as null here; the SDK's loadAd throws
        // IllegalStateException.
        Log.i("Ads", "No ad network: banner " + adUnitId + " (" + adSize + ") stays empty"
                + (MobileAds.isInitialized() ? "" : "; MobileAds.initialize was not called"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
