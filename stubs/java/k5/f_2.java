// Stand-in for the consent SDK's UserMessagingPlatform: a() gives the consent information,
// b() loads the consent form while one is available.
package k5;

import android.content.Context;

public final class f_2 {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(b_2 form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(String error);
    }

    public static c_2 a(Context context) {
        return new c_2(context.getApplicationContext());
    }

    public static void b(Context context, OnConsentFormLoadSuccessListener onSuccess,
                         OnConsentFormLoadFailureListener onFailure) {
        c_2 information = a(context);
        if (information.c()) {
            onSuccess.onConsentFormLoadSuccess(new b_2(information));
        } else {
            onFailure.onConsentFormLoadFailure("No available form");
        }
    }
}
