package com.bralevex.business_links.utils

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.whatsgrouplinks.org.R
import e2.g_2
import e2.n_2

class GroupLinksApp : Application() {

    companion object {
        /**
         * Only one interstitial is kept; it stays null until a load succeeds and is reset after a
         * failure.
         */
        var mInterstitialAd: o2.a_2? = null
        lateinit var app:GroupLinksApp
        class InterstitialLoadCallback : o2.b_2() {
            override fun onAdLoaded(interstitialAd: o2.a_2) {
                mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: n_2) {
                mInterstitialAd = null
            }
        }
        fun loadInterstitialAd(mContext: Context) {
            // Skips the request while an ad is already held, so repeated calls do not replace it.
            if(mInterstitialAd==null){
                val adRequest = g_2.a_2().c()
                o2.a_2.b(
                    mContext,
                    mContext.getString(R.string.admob_interstitial_id),
                    adRequest,
                    InterstitialLoadCallback()
                )
            }

        }
    }
    override fun onCreate() {
        super.onCreate()
        app = this
        MobileAds.initialize(this){
            loadInterstitialAd(this)}
    }
}
