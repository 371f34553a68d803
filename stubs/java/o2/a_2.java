// Stand-in for Google Mobile Ads' InterstitialAd: b() loads one for the ad unit, c() keeps the
// full-screen callback, e() "shows" it: shown, impression, then dismissed.
package o2;

import android.app.Activity;
import android.content.Context;

import e2.g_2;
import e2.m_2;

public class a_2 {
    private m_2 callback;

    public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
        loadCallback.onAdLoaded(new a_2());
    }

    public void c(m_2 callback) {
        this.callback = callback;
    }

    public void e(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
