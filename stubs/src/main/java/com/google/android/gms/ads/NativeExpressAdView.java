// Stand-in for Google Mobile Ads' pre-20 NativeExpressAdView (play-services-ads, not served here):
// an empty view; a load fails and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}
}
