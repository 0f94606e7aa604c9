// Stand-in for the Google Mobile Ads SDK: an interstitial that never loads, so it never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Always false in this stub, so a caller that checks before show() never shows anything. The
     * real InterstitialAd turns true once its load succeeds.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
