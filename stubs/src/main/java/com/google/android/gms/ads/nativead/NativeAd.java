// Stand-in for Google Mobile Ads' NativeAd (play-services-ads, not served here): never created,
// since no ad loads.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
