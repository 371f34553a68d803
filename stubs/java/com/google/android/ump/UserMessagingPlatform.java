// Stand-in for the consent SDK's UserMessagingPlatform: getConsentInformation() gives the consent
// information, loadConsentForm() loads the consent form while one is available.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(String error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        ConsentInformation information = getConsentInformation(context);
        // Answers at once on the calling thread; the SDK loads the form asynchronously over the
        // network.
        if (information.isConsentFormAvailable()) {
            onSuccess.onConsentFormLoadSuccess(new ConsentForm(information));
        } else {
            onFailure.onConsentFormLoadFailure("No available form");
        }
    }
}
