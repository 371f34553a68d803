// Stand-in for the Unity SCAR adapter's ad listener that is told of signal errors.
package com.unity3d.scar.adapter.common;

public interface IScarAdListener {
    void onAdError(String message);
}
