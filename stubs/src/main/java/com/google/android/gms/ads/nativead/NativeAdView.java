// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads, not served here): a plain
// FrameLayout holding the layout's own ad views, which stay empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
