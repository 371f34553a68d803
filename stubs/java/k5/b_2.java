// Stand-in for the consent SDK's ConsentForm: a() "shows" it; the user's answer obtains consent
// and the form is dismissed.
package k5;

import android.app.Activity;

public class b_2 {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(String error);
    }

    private final c_2 information;

    b_2(c_2 information) {
        this.information = information;
    }

    public void a(Activity activity, OnConsentFormDismissedListener onDismissed) {
        information.setStatus(3);
        onDismissed.onConsentFormDismissed(null);
    }
}
