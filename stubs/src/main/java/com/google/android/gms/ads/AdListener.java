// Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served here): both the pre-20
// onAdFailedToLoad(int) and the current onAdFailedToLoad(LoadAdError) are called on a failure.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    /** Posts the failure of a load on the main thread, after a second as a network would take. */
    static void failLater(AdListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            listener.onAdFailedToLoad(new LoadAdError());
        }, 1000);
    }
}
