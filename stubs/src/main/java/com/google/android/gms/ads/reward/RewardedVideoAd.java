// Stand-in for Google Mobile Ads' pre-20 RewardedVideoAd (play-services-ads, not served here): never
// loaded, so show() does nothing; each load ends in onRewardedVideoAdFailedToLoad.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        RewardedVideoAdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> l.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL), 1000);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}

    public void pause(Context context) {}

    public void resume(Context context) {}

    public void destroy(Context context) {}
}
