// Stand-in for the Google Mobile Ads SDK: there is no ad network here, so no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * Does nothing here. The real call starts up the SDK with the given app id.
     */
    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new object on each call, whereas the real SDK hands back one shared instance.
        return new RewardedVideoAd();
    }
}
