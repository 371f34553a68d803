// Stand-in for the Unity SCAR adapter's signal listener: stores a delivered signal in the store
// under its ad unit id and passes errors on to both listeners.
package t6;

import com.unity3d.scar.adapter.common.a_2;

public class d_2<T> implements t6.a_2 {
    private final a_2 adapterListener;
    private final g_2<T> store;
    private final f_2 scarAdListener;

    public d_2(a_2 adapterListener, g_2<T> store, f_2 scarAdListener) {
        this.adapterListener = adapterListener;
        this.store = store;
        this.scarAdListener = scarAdListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a(String adUnitId, String signal, Object info) {
        store.put(adUnitId, (T) info);
    }

    @Override
    public void b(String error) {
        adapterListener.handleError(error);
        scarAdListener.onAdError(error);
    }
}
