// Stand-in for Google Mobile Ads' AdLoader and its Builder (a_2): a load hands a placeholder
// native ad for the ad unit to the listener given to c().
package e2;

import android.content.Context;

import s2.NativeAd;

public class f_2 {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    private f_2(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /** Loads up to maxNumberOfAds ads; the stand-in has one placeholder to give. */
    public void b(g_2 request, int maxNumberOfAds) {
        if (listener != null && maxNumberOfAds > 0) {
            listener.onNativeAdLoaded(new NativeAd(adUnitId));
        }
    }

    public static class a_2 {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 c(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public a_2 e(d_2 adListener) {
            return this;
        }

        public a_2 g(s2.b_2 options) {
            return this;
        }

        public f_2 a() {
            return new f_2(adUnitId, listener);
        }
    }
}
