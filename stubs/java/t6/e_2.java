// Stand-in for the Unity SCAR adapter's signal collector base: e() passes an error to both listeners.
package t6;

import android.content.Context;

import com.unity3d.scar.adapter.common.a_2;

public abstract class e_2 {
    public abstract void c(Context context, boolean isInterstitial, a_2 adapterListener, f_2 scarAdListener);

    public abstract void d(Context context, String adUnitId, boolean isInterstitial, a_2 adapterListener, f_2 scarAdListener);

    public void e(String message, a_2 adapterListener, f_2 scarAdListener) {
        adapterListener.handleError(message);
        scarAdListener.onAdError(message);
    }
}
