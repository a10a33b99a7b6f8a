// Stand-in for Google Mobile Ads' AdRequest (play-services-ads, not served here): carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The pre-20 "no fill" code every load here fails with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static final class Builder {
        /**
         * The id is ignored here; the real builder marks that device as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
