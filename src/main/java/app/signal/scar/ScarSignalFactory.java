/*
 * Collects SCAR signals by generating QueryInfo for an ad unit and routing the result through
 * ScarSignalCallback into a SignalCallbackListener. That listener holds the shared SignalsStorage
 * passed to the constructor. The overload without an ad unit id generates nothing and reports the
 * operation as unsupported.
 */
package app.signal.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdListener;
import com.unity3d.scar.adapter.common.signals.SignalCallbackListener;
import com.unity3d.scar.adapter.common.signals.SignalsCollectorBase;
import com.unity3d.scar.adapter.common.signals.SignalsStorage;

public class ScarSignalFactory extends SignalsCollectorBase {
    private SignalsStorage<QueryInfo> callback;

    public ScarSignalFactory(SignalsStorage<QueryInfo> callback) {
        this.callback = callback;
    }

    @Override
    public void getSCARSignal(Context context, boolean isInterstitial, IAdsErrorHandler adapterListener, IScarAdListener scarAdListener) {
        String errorMessage = "GMA v2000 - SCAR signal retrieval without a placementId not relevant";
        // Both listeners are notified through the base class, and no QueryInfo is generated.
        onOperationNotSupported(errorMessage, adapterListener, scarAdListener);
    }

    @Override
    public void getSCARSignal(Context context, String adUnitId, boolean isInterstitial, IAdsErrorHandler adapterListener, IScarAdListener scarAdListener) {
        // A default AdRequest with no extras backs each query.
        AdRequest request = new AdRequest.Builder().build();
        // The boolean picks the format: true asks for an interstitial query, false for a rewarded
        // one. Results arrive asynchronously through the callback, not as a return value.
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                request,
                new ScarSignalCallback(adUnitId, new SignalCallbackListener<QueryInfo>(adapterListener, callback, scarAdListener))
        );
    }

}
