// Stand-in for Google Mobile Ads' pre-20 RewardItem (play-services-ads, not served here): no reward
// is ever given.
package com.google.android.gms.ads.reward;

public interface RewardItem {}
