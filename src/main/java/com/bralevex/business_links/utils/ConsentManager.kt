package com.bralevex.business_links.utils

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.MobileAds
import k5.a_2
import k5.b_2
import k5.c_2
import k5.d_2
import k5.f_2

class ConsentManager(private val activity: Activity, val context: Context) {
    private var consentInformation: c_2
    private lateinit var consentForm: b_2

    init {
        consentInformation = f_2.a(context)
        val debugSettings =
            a_2.a_3(context)
                .c(1)
                .a("TEST-DEVICE-HASHED-ID").b()
        val consentRequestParameters = d_2.a_2()
                .b(debugSettings)
                .c(false).a()

            consentInformation = f_2.a(context)

            consentInformation.a(
                activity,
                consentRequestParameters,
                {
                    // When c() holds, the form flow runs and ads start only after it; otherwise
                    // ads start at once.
                    if (consentInformation.c()) {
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
        f_2.b(
            context,
            { form ->
                consentForm = form
                // consent status 2: consent required
                if (consentInformation.b() == 2) {
                    // The form is shown only while status is 2; other statuses leave it loaded but
                    // not shown.
                    consentForm.a(activity) {
                        // consent status 3: consent obtained
                        if (consentInformation.b() == 3) {
                                MobileAds.initialize(context) {
                                    GroupLinksApp.loadInterstitialAd(context)
                                }
}
                        // Loads again after every dismissal; if status is still 2, the form shows
                        // again, repeating until the status changes.
                        loadConsentForm()
                    }
                }
            },
            {

            }
        )
    }
}
