// Stand-in for the Unity SCAR adapter's signal collector base: onOperationNotSupported() passes an
// error to both listeners.
package com.unity3d.scar.adapter.common.signals;

import android.content.Context;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdListener;

public abstract class SignalsCollectorBase {
    public abstract void getSCARSignal(Context context, boolean isInterstitial,
                                       IAdsErrorHandler adapterListener, IScarAdListener scarAdListener);

    public abstract void getSCARSignal(Context context, String adUnitId, boolean isInterstitial,
                                       IAdsErrorHandler adapterListener, IScarAdListener scarAdListener);

    public void onOperationNotSupported(String message, IAdsErrorHandler adapterListener,
                                        IScarAdListener scarAdListener) {
        adapterListener.handleError(message);
        scarAdListener.onAdError(message);
    }
}
