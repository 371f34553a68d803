/*
 * Adapts QueryInfo generation results to an ISignalCallbackListener, forwarding failures as-is and
 * successes with the ad unit id supplied at construction.
 */
package app.signal.scar;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.unity3d.scar.adapter.common.signals.ISignalCallbackListener;

public class ScarSignalCallback extends QueryInfoGenerationCallback {
    private String adUnitId;
    private ISignalCallbackListener listener;

    public ScarSignalCallback(String adUnitId, ISignalCallbackListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void onFailure(String error) {
        listener.onFailure(error);
    }

    @Override
    public void onSuccess(QueryInfo result) {
        // The query string goes out with the ad unit id, and the full QueryInfo object is
        // forwarded alongside it.
        listener.onSuccess(adUnitId, result.getQuery(), result);
    }

}
