// Stand-in for the Unity SCAR adapter's signal store: the latest signal info per ad unit id.
package com.unity3d.scar.adapter.common.signals;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SignalsStorage<T> {
    private final Map<String, T> signals = new ConcurrentHashMap<>();

    public void put(String adUnitId, T info) {
        signals.put(adUnitId, info);
    }

    public T get(String adUnitId) {
        return signals.get(adUnitId);
    }
}
