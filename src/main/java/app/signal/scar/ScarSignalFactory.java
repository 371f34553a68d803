package app.signal.scar;

import android.content.Context;

import t6.d_2;
import t6.e_2;
import t6.f_2;
import t6.g_2;

public class ScarSignalFactory extends e_2 {
    private g_2<u2.a_2> callback;

    public ScarSignalFactory(g_2<u2.a_2> callback) {
        this.callback = callback;
    }

    /**
     * Retrieval without an ad unit ID is not supported, so this always reports an error.
     */
    @Override
    public void c(Context context, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 adapterListener, f_2 scarAdListener) {
        String errorMessage = "GMA v2000 - SCAR signal retrieval without a placementId not relevant";
        e(errorMessage, adapterListener, scarAdListener);
    }

    /**
     * Requests an interstitial signal when isInterstitial is true, otherwise a rewarded one; the
     * result reaches the constructor's callback through ScarSignalCallback.
     */
    @Override
    public void d(Context context, String adUnitId, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 adapterListener, f_2 scarAdListener) {
        e2.g_2 request = new e2.g_2.a_2().c();
        u2.a_2.a(
                context,
                isInterstitial ? e2.b_2.INTERSTITIAL : e2.b_2.REWARDED,
                request,
                new ScarSignalCallback(adUnitId, new d_2<u2.a_2>(adapterListener, callback, scarAdListener))
        );
    }

}
