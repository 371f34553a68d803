// Stand-in for the Unity SCAR adapter's handler that is told of signal errors.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(String message);
}
