// Stand-in for the Google Mobile Ads SDK: the reward of a rewarded video, never granted here.
package com.google.android.gms.ads.reward;

/**
 * Has no methods here, unlike the real RewardItem, which offers getType() and getAmount().
 */
public interface RewardItem {
}
