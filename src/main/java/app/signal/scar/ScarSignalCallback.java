package app.signal.scar;

/**
 * Forwards signal results to the listener, attaching the ad unit ID given at construction.
 */
public class ScarSignalCallback extends u2.b_2 {
    private String adUnitId;
    private t6.a_2 listener;

    public ScarSignalCallback(String adUnitId, t6.a_2 listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public void a(String error) {
        // Errors are passed on without the ad unit ID.
        listener.b(error);
    }

    @Override
    public void b(u2.a_2 result) {
        listener.a(adUnitId, result.b(), result);
    }

}
