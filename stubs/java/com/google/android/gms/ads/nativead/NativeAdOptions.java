// Stand-in for Google Mobile Ads' NativeAdOptions, built by new NativeAdOptions.Builder().build().
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
