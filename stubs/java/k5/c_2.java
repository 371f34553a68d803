// Stand-in for the consent SDK's ConsentInformation. The status follows the debug geography:
// in the EEA (1) consent is required (2) and a form is available until it has been shown and
// dismissed, which obtains consent (3); elsewhere consent is not required (1) and there is no
// form. Like the SDK, it keeps the status in the app's preferences.
package k5;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class c_2 {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String error);
    }

    private static final String STATUS = "status";
    private final SharedPreferences preferences;

    c_2(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void a(Activity activity, d_2 parameters, OnConsentInfoUpdateSuccessListener onSuccess,
                  OnConsentInfoUpdateFailureListener onFailure) {
        boolean eea = parameters.debugSettings != null && parameters.debugSettings.geography == 1;
        if (!eea) {
            setStatus(1);
        } else if (b() != 3) {
            setStatus(2);
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    /** The consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public int b() {
        return preferences.getInt(STATUS, 0);
    }

    /** Whether a consent form is available. */
    public boolean c() {
        return b() == 2;
    }

    void setStatus(int status) {
        preferences.edit().putInt(STATUS, status).apply();
    }
}
