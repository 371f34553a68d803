// Stand-in for the Unity SCAR adapter's listener that is told of signal errors.
package com.unity3d.scar.adapter.common;

public interface a_2 {
    void handleError(String message);
}
