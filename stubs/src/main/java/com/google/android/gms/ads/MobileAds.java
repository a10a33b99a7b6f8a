// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here with both
// the pre-20 and current members the app calls): no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context) {}

    public static void initialize(Context context, String applicationId) {}

    /**
     * This gives a new object on each call; the real MobileAds returns one singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
