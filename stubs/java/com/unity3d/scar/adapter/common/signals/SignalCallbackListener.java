// Stand-in for the Unity SCAR adapter's signal listener: stores a delivered signal in the store
// under its ad unit id and passes errors on to both listeners.
package com.unity3d.scar.adapter.common.signals;

import com.unity3d.scar.adapter.common.IAdsErrorHandler;
import com.unity3d.scar.adapter.common.IScarAdListener;

public class SignalCallbackListener<T> implements ISignalCallbackListener {
    private final IAdsErrorHandler adapterListener;
    private final SignalsStorage<T> store;
    private final IScarAdListener scarAdListener;

    public SignalCallbackListener(IAdsErrorHandler adapterListener, SignalsStorage<T> store,
                                  IScarAdListener scarAdListener) {
        this.adapterListener = adapterListener;
        this.store = store;
        this.scarAdListener = scarAdListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(String adUnitId, String signal, Object info) {
        store.put(adUnitId, (T) info);
    }

    @Override
    public void onFailure(String error) {
        adapterListener.handleError(error);
        scarAdListener.onAdError(error);
    }
}
