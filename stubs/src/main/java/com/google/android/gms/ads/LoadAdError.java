// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here): every load here
// fails with "no fill".
package com.google.android.gms.ads;

public final class LoadAdError {
    public LoadAdError() {}

    @Override
    public String toString() {
        return "No fill";
    }
}
