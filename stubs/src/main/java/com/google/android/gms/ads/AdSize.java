// Stand-in for Google Mobile Ads' AdSize (play-services-ads, not served here): a named size only.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This size has no width or height, unlike the real LARGE_BANNER, which is 320x100.
     */
    public static final AdSize LARGE_BANNER = new AdSize();

    private AdSize() {}
}
