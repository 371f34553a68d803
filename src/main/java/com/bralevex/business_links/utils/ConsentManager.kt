/*
 * Runs the user-consent flow before ads start. The constructor asks the consent service for an
 * update. On success it either loads the consent form or, when no form is available, initializes
 * MobileAds and then requests an interstitial through GroupLinksApp. loadConsentForm shows the
 * form while the status is REQUIRED. After the form closes it starts ads if consent was OBTAINED
 * and then reloads the form, so the cycle repeats until the status is no longer REQUIRED.
 */
package com.bralevex.business_links.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(private val activity: Activity, val context: Context) {
    private var consentInformation: ConsentInformation
    private lateinit var consentForm: ConsentForm

    init {
        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        // These debug settings make the service treat the listed test device as being in the EEA;
        // they reach the request through the parameters below.
        val debugSettings =
            ConsentDebugSettings.Builder(context)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build()
        val consentRequestParameters = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false).build()

            consentInformation = UserMessagingPlatform.getConsentInformation(context)

            // Both callbacks run later, after the constructor returns; on failure no form is
            // loaded and ads are not started here.
            consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                {
                    // When a consent form is available, the form flow runs and ads start only after it;
                    // otherwise ads start at once.
                    if (consentInformation.isConsentFormAvailable) {
                        loadConsentForm()

                    }else {
                        MobileAds.initialize(context) {
                            GroupLinksApp.loadInterstitialAd(context)
                        }}
                },
                {

                }
            )
        }
    private fun loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(
            context,
            { form ->
                consentForm = form
                // consent status 2: consent required
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(activity) {
                        // consent status 3: consent obtained
                        if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                                MobileAds.initialize(context) {
                                    GroupLinksApp.loadInterstitialAd(context)
                                }
}
                        // Reloading after each dismissal keeps a fresh form ready; if the status
                        // is still REQUIRED, that form is shown again.
                        loadConsentForm()
                    }
                }
            },
            {

            }
        )
    }
}
