// Stand-in for the Unity SCAR adapter's signal listener: onSuccess() on a signal, onFailure() on an error.
package com.unity3d.scar.adapter.common.signals;

public interface ISignalCallbackListener {
    void onSuccess(String adUnitId, String signal, Object info);

    void onFailure(String error);
}
